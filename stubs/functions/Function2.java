package functions;

/**
 * Hand-on for kotlin.jvm.functions.Function2 under another renamed name; it is
 * {@link app.teacher.async.LocationSelectedAction} and so {@link P3.p_2}.
 */
public interface Function2<P1, P2, R> extends app.teacher.async.LocationSelectedAction<P1, P2, R> {
}

package app.teacher.async;

/**
 * Hand-on for kotlin.jvm.functions.Function2 under the renamed name the map bridge (MapJsBridge)
 * takes its location callback as; it is {@link P3.p_2}.
 */
public interface LocationSelectedAction<P1, P2, R> extends P3.p_2<P1, P2, R> {
}

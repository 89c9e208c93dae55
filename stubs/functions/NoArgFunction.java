package functions;

/** Hand-on for kotlin.jvm.functions.Function0 under another renamed name; it is {@link P3.a_2}. */
public interface NoArgFunction<R> extends P3.a_2<R> {
}

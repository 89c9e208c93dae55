package runtime;

/**
 * Hand-on for kotlin.jvm.internal.Lambda (the base of Kotlin lambda objects, a kotlin.Function) under
 * the renamed name the recovered code extends.
 */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> implements core.Action<R> {
    public Lambda(int arity) {
        super(arity);
    }
}

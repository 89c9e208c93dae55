package runtime;

/** Hand-on for kotlin.jvm.internal.Lambda under another renamed name; it is {@link Lambda}. */
public abstract class FunctionBase<R> extends Lambda<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}

package functions;

/**
 * Hand-on for kotlin.jvm.functions.Function1 under the renamed name the recovered code stores
 * one-argument callbacks as.
 */
public interface MediaItemCallback<P1, R> extends kotlin.jvm.functions.Function1<P1, R>, core.Action<R> {
}

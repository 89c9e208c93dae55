package functions;

import kotlin.jvm.functions.Function1;

/**
 * Hand-on under the renamed name the recovered code calls for kotlin's one-argument function type
 * (kotlin.jvm.functions.Function1): callers hold it as a field type and call {@code invoke(x)}, which
 * is Function1's own member.
 */
public interface MediaItemCallback<P1, R> extends Function1<P1, R> {
}

package P3;

/**
 * Hand-on for kotlin.jvm.functions.Function2 under the renamed name the recovered code calls; its
 * invoke stands under the name {@code c}, which hands on to the real invoke.
 */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    default R c(P1 first, P2 second) {
        return invoke(first, second);
    }
}

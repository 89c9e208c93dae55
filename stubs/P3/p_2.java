package P3;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in name for kotlin.jvm.functions.Function2, as the recovered code calls it (renamed by the
 * release build): c(first, second) is the renamed invoke and hands on to the real Function2.invoke.
 */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    default R c(P1 first, P2 second) {
        return invoke(first, second);
    }
}

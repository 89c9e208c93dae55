package P3;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in name for kotlin.jvm.functions.Function1, as the recovered code calls it (renamed by the
 * release build): a one-argument callback whose invoke is the real Function1.invoke.
 */
public interface l_2<P, R> extends Function1<P, R> {
}

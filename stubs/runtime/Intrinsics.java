package runtime;

/**
 * Stand-in name for kotlin.jvm.internal.Intrinsics, as the recovered code calls it (renamed by the
 * release build). Each member hands on to the real Kotlin member; the argument order is the callers'.
 */
public class Intrinsics extends Q3.Intrinsics {
    protected Intrinsics() {
    }
}

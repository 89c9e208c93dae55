package Q3;

/**
 * Stand-in name for kotlin.jvm.internal.Intrinsics, as the recovered code calls it (renamed by the
 * release build). Each member hands on to the real Kotlin member; the argument order is the callers'.
 */
public class Intrinsics extends f_2 {
    protected Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}

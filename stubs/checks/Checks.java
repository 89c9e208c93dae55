package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hand-on for kotlin.jvm.internal.Intrinsics under the made-up name the recovered code calls. Each
 * member hands on to the real Kotlin member.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

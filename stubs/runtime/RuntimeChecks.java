package runtime;

/**
 * Stand-in name for kotlin.jvm.internal.Intrinsics, as the recovered code calls it (renamed by the
 * release build). Each member hands on to the real Kotlin member; the argument order is the callers'.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkNotNullValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

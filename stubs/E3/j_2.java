package E3;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Hand-on for kotlin.collections.CollectionsKt under the renamed name the recovered code calls
 * (renamed by the release build): {@code b(element)} is listOf(element), {@code c(elements)} is
 * listOf(vararg elements). Each member hands on to the real Kotlin member.
 */
public final class j_2 {
    private j_2() {
    }

    public static <T> List<T> b(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> c(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}

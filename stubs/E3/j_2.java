package E3;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Hand-on for kotlin.collections.CollectionsKt under the renamed name the recovered code calls:
 * {@code b(element)} is listOf(element).
 */
public final class j_2 {
    private j_2() {
    }

    public static List b(Object element) {
        return CollectionsKt.listOf(element);
    }
}

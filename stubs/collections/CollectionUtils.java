package collections;

import kotlin.collections.CollectionsKt;

/**
 * Hand-on for kotlin.collections.CollectionsKt under the made-up name the recovered code calls. The
 * member hands on to the real Kotlin member.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}

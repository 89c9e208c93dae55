package collections;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Hand-on for kotlin.collections.CollectionsKt / ArraysKt under the made-up name the recovered code
 * calls. Each member hands on to the real Kotlin member.
 */
public class CollectionUtils {
    protected CollectionUtils() {
    }

    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static int lastIndex(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }
}

package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Hand-on for kotlin.collections.ArraysKt.toList under the renamed name the recovered code calls. */
public class CollectionUtils {
    protected CollectionUtils() {
    }

    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }
}

package E3;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Hand-on for kotlin.collections.EmptyList under the renamed name the recovered code reads: the
 * field {@code b} is its single instance, as CollectionsKt.emptyList() returns it.
 */
public final class r_2 {
    public static final List b = CollectionsKt.emptyList();

    private r_2() {
    }
}

package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Hand-on for kotlin.collections.EmptyList (CollectionsKt.emptyList()) under the renamed name the recovered code reads. */
public final class EmptyLists {
    public static final List EMPTY = CollectionsKt.emptyList();

    private EmptyLists() {
    }
}

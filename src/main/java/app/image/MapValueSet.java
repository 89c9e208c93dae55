/*
 * Values view of a MapBase backed by an InterleavedList. Iteration and array copying delegate to
 * that list, and size is fixed at 1.
 */
package app.image;

import java.util.Iterator;

public final class MapValueSet extends AbstractSetView {
    public final transient MapBase map;
    public final transient AbstractListView values;

    public MapValueSet(MapBase map, InterleavedList interleavedList) {
        this.map = map;
        this.values = interleavedList;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        return this.values.copyIntoArray(array);
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership is decided by looking obj up in map with get and testing for a non-null
        // result.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.values.listIterator(0);
    }

    @Override
    public final int size() {
        return 1;
    }
}

/*
 * Entry-set view over a MapBase, with its size fixed at 1. Iteration and array copying go through
 * an EntrySetList created on first use and cached in the inherited asList field. Membership is
 * decided by the map's own lookup.
 */
package app.image;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSetView {
    public final transient MapBase map;
    public final transient Object[] entries;
    public final transient int size;

    public MapEntrySet(MapBase map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        this.size = 1;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        // Uses the same lazily cached EntrySetList as iterator(), so both methods share one list
        // view.
        AbstractListView list = this.asList;
        if (list == null) {
            list = new EntrySetList(this);
            this.asList = list;
        }
        return list.copyIntoArray(array);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only if its value is non-null and equals the map's value for that
            // key; any non-Map.Entry object gives false.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        AbstractListView list = this.asList;
        if (list == null) {
            list = new EntrySetList(this);
            this.asList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}

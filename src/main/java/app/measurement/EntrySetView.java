/*
 * Set-of-entries view over a MapStore: add, remove, contains, size and clear all go to the backing
 * map, so a change made through either one shows in the other.
 */
package app.measurement;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet {
    public final MapStore map;

    /**
     * The options argument is neither stored nor used.
     */
    public EntrySetView(MapStore mapStore, MapOptions options) {
        this.map = mapStore;
    }

    /**
     * Adds only when no equal mapping exists, so re-adding the same key and value returns false;
     * otherwise the key and value go to putEntry. Keys must be Comparable or the cast throws
     * ClassCastException.
     */
    @Override
    public final boolean add(Object item) {
        Map.Entry entry = (Map.Entry) item;
        if (contains(entry)) return false;
        Object key = entry.getKey();
        map.putEntry((Comparable) key, entry.getValue());
        return true;
    }

    @Override
    public final void clear() {
        map.clear();
    }

    /**
     * Matches by key and equal value, so a null-valued entry counts as contained whenever map.get
     * returns null for its key.
     */
    @Override
    public final boolean contains(Object item) {
        Map.Entry entry = (Map.Entry) item;
        Object key = entry.getKey();
        Object mapValue = map.get(key);
        Object entryValue = entry.getValue();
        if (mapValue != entryValue) {
            if (mapValue == null) return false;
            if (!mapValue.equals(entryValue)) return false;
        }
        return true;
    }

    @Override
    public final boolean remove(Object item) {
        Map.Entry entry = (Map.Entry) item;
        if (!contains(entry)) return false;
        Object key = entry.getKey();
        map.remove(key);
        return true;
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(map, null);
    }
}

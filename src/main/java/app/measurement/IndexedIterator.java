/*
 * Walks a c_2 by position, reading each item with m and stopping at the bound given by l. The
 * bound is read again on every call, so the walk follows any change in l() between steps.
 */
package app.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {
    public final com.google.android.gms.internal.measurement.c_2 source;
    public int index;

    public IndexedIterator(com.google.android.gms.internal.measurement.c_2 source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.source.l();
    }

    @Override
    public final Object next() {
        int current = this.index;
        if (current < this.source.l()) {
            // Advances the index only after a successful bounds check, so a failed next leaves the
            // position unchanged.
            return this.source.m(this.index++);
        }
        throw new NoSuchElementException("Out of bounds index: " + current);
    }
}

/*
 * Yields every key of a c_2 as a StringValue, first each index from the indices iterator turned
 * into its decimal text, then each entry of the names iterator. The owner argument is not stored.
 */
package app.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MergedStringIterator implements Iterator {
    public final Iterator indices;
    public final Iterator names;

    public MergedStringIterator(com.google.android.gms.internal.measurement.c_2 owner, Iterator indices, Iterator names) {
        this.indices = indices;
        this.names = names;
    }

    @Override
    public final boolean hasNext() {
        if (this.indices.hasNext()) {
            return true;
        }
        return this.names.hasNext();
    }

    @Override
    public final Object next() {
        // Indices are used up completely before any name is read, so the order is numeric keys
        // first, then names.
        if (this.indices.hasNext()) {
            return new StringValue(((Integer) this.indices.next()).toString());
        }
        if (this.names.hasNext()) {
            return new StringValue((String) this.names.next());
        }
        throw new NoSuchElementException();
    }
}

/*
 * Iterable whose every call to iterator returns EmptyIteratorHolder.iterator().
 */
package app.measurement;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    public EmptyIterable() {
    }

    @Override
    public final Iterator iterator() {
        return EmptyIteratorHolder.iterator();
    }
}

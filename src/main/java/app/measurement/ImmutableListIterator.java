/*
 * List iterator base whose add and set always throw UnsupportedOperationException; both methods
 * are final, so subclasses cannot allow writes through them.
 */
package app.measurement;

import java.util.ListIterator;

public abstract class ImmutableListIterator
    extends ListIteratorBase
    implements ListIterator
{
    @Override
    @Deprecated
    public final void add(Object item) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object item) {
        throw new UnsupportedOperationException();
    }
}

/*
 * Read-only iterator over the list that LazyStringList.getList returns for its owner; hasNext and
 * next forward to that list's iterator, and remove always throws.
 */
package app.measurement;

import java.util.Iterator;

public final class StringIterator implements Iterator {

  public final Iterator<String> delegate;

  public final LazyStringList owner;

  public StringIterator(final LazyStringList owner) {
    this.owner = owner;
    this.delegate = LazyStringList.getList(this.owner).iterator();
  }

  @Override
  public final boolean hasNext() {
    return this.delegate.hasNext();
  }

  @Override
  public final Object next() {
    return this.delegate.next();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}

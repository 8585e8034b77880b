/*
 * Read-only ListIterator over LazyStringList.getList(owner), starting at a given index: forward
 * and backward moves and the index queries pass straight to the underlying list iterator, while
 * remove, set and add always throw UnsupportedOperationException.
 */
package app.measurement;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {

  public final ListIterator<String> delegate;

  /**
   * Kept as given and not updated by next or previous, so use nextIndex for the current position.
   */
  public final int startIndex;

  public final LazyStringList owner;

  public StringListIterator(final LazyStringList owner, final int index) {
    this.owner = owner;
    this.startIndex = index;
    // The underlying listIterator rejects an index below 0 or above the list's size with
    // IndexOutOfBoundsException, so a bad start fails here in the constructor; an index equal to
    // size starts at the end with hasNext false.
    this.delegate = LazyStringList.getList(this.owner).listIterator(startIndex);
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

  @Override
  public final void set(final Object value) {
    // A non-String argument fails with ClassCastException first.
    String ignored = (String) value;
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasPrevious() {
    return this.delegate.hasPrevious();
  }

  @Override
  public final Object previous() {
    return this.delegate.previous();
  }

  @Override
  public final int nextIndex() {
    // Indices come from the underlying list: starting at 2 and calling next once gives nextIndex 3
    // and previousIndex 2.
    return this.delegate.nextIndex();
  }

  @Override
  public final int previousIndex() {
    return this.delegate.previousIndex();
  }

  @Override
  public final void add(final Object value) {
    // A non-String argument fails with ClassCastException first.
    String ignored = (String) value;
    throw new UnsupportedOperationException();
  }
}

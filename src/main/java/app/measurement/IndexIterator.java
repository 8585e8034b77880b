/*
 * Iterates over the positions of a StringValue's text, yielding each index as a new StringValue:
 * for the text "ab" it returns "0" and then "1".
 */
package app.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator {

  public final StringValue text;

  public int index;

  public IndexIterator(StringValue text) {
    this.text = text;
    this.index = 0;
  }

  @Override
  public final boolean hasNext() {
    // The length is read again on each call, so the bound follows the current value of text rather
    // than its length at construction.
    return this.index < StringValue.getValue(this.text).length();
  }

  @Override
  public final Object next() {
    int current = this.index;
    if (current >= StringValue.getValue(this.text).length()) {
      throw new NoSuchElementException();
    }
    this.index++;
    String data = String.valueOf(current);
    return new StringValue(data);
  }
}

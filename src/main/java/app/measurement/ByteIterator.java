/*
 * Steps through a z2_2 source one byte at a time, reading each position with c and stopping at a
 * limit fixed from d() when the iterator is built.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.z2_2;

import java.util.NoSuchElementException;

public final class ByteIterator extends UpcomingCourseListener {

  public final int limit;

  public int position = 0;
  public final z2_2 source;

  @Override
  public final boolean hasNext() {
    return position < limit;
  }

  @Override
  public final byte nextByte() {
    int index = position;
    if (index >= limit) {
      throw new NoSuchElementException();
    }
    // position moves on before the read, so each index is handed out once.
    position = index + 1;
    return source.c(index);
  }

  public ByteIterator(z2_2 byteString) {
    source = byteString;
    limit = byteString.d();
  }
}

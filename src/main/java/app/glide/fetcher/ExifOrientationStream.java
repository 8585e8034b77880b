package app.glide.fetcher;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bakes the given EXIF orientation integer into the JPEG data.
 *
 * <p> This stream supports neither {@code mark} nor {@code reset}.
 */
public final class ExifOrientationStream extends FilterInputStream {
  /**
   * The bytes are spliced in after the first two source bytes. Positions 0-1 come from the source,
   * 2-30 from this array, 31 is the orientation byte, and the rest comes from the source again.
   */
  public static final byte[] EXIF_SEGMENT = new byte[] {
        (byte) 0xFF, (byte) 0xE1, // Exif Marker
        0x00, 0x1C, // size of exif segment (28b)
        0x45, 0x78, 0x69, 0x66, 0x00, 0x00, // "Exif" ascii
        0x4D, 0x4D, 0x00, 0x00, // Motorola byte order
        0x00, 0x00, 0x00, 0x08, // Offset to tags
        0x00, 0x01, // One tag
        0x01, 0x12, // Tag type (0x0112, Orientation)
        0x00, 0x02, // Tag data type
        0x00, 0x00, 0x00, 0x01, // Tag data length
        0x00 // followed by the orientation byte
  };
  public static final int EXIF_SEGMENT_LENGTH = EXIF_SEGMENT.length;
  /**
   * Equals 31, which is the position of the orientation byte: 2 source bytes plus the 29 bytes of
   * EXIF_SEGMENT.
   */
  public static final int SEGMENT_LENGTH = 2 + EXIF_SEGMENT.length; // 2b segment header length

  public final byte orientation;
  public int position;

  /**
   * Creates a new wrapper for the given {@code InputStream}.
   *
   * @param in The underlying {@code InputStream} to read from.
   * @param orientation The orientation flag to bake in, from -1 to 8.
   */
  public ExifOrientationStream(InputStream in, int orientation) {
    super(in);
    // Accepted range is -1 to 8. Anything else fails at construction.
    if (orientation < -1 || orientation > 8) {
      throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }
    this.orientation = (byte) orientation;
  }

  @Override
  public void mark(int readlimit) {
    // Position tracking can't be rewound, so mark and reset are refused.
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public int read() throws IOException {
    final int result;
    if (position < 2 || position > SEGMENT_LENGTH) {
      result = super.read();
    } else if (position == SEGMENT_LENGTH) {
      result = orientation & 0xFF;
    } else {
      result = EXIF_SEGMENT[position - 2] & 0xFF;
    }

    // End of stream (-1) leaves the position unchanged.
    if (result != -1) {
      ++position;
    }
    return result;
  }

  @Override
  public int read(byte[] buffer, int offset, int byteCount) throws IOException {
    final int read;
    // The orientation byte is always returned alone, whatever byteCount is.
    if (position > SEGMENT_LENGTH) {
      read = super.read(buffer, offset, byteCount);
    } else if (position == SEGMENT_LENGTH) {
      buffer[offset] = orientation;
      read = 1;
    } else if (position < 2) {
      // Asks the source for at most the remaining lead bytes, so one read never runs past the
      // splice point.
      read = super.read(buffer, offset, 2 - position);
    } else {
      // Example: at position 2 with byteCount 8192, 29 bytes are copied (all of EXIF_SEGMENT). The
      // next call then returns the orientation byte.
      read = Math.min(SEGMENT_LENGTH - position, byteCount);
      System.arraycopy(
          EXIF_SEGMENT,
          position - 2 /*position*/,
          buffer,
          offset,
          read);
    }

    // Only a positive count advances the position, so -1 and 0 leave it unchanged.
    if (read > 0) {
      position += read;
    }
    return read;
  }

  @Override
  public void reset() throws IOException {
    throw new UnsupportedOperationException();
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long skipped = super.skip(byteCount);
    if (skipped > 0) {
      position += skipped;
    }
    return skipped;
  }
}

/*
 * Buffers writes to an OutputStream in a byte array borrowed from Glide's ArrayPool. Writes fill
 * the array, which is pushed to the wrapped stream whenever it becomes full or flush is called.
 * close flushes, closes the wrapped stream and then returns the array to the pool.
 */
package app.glide.fetcher;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A buffered stream wrapping all write actions in the {@link OutputStream}.
 */
public final class PooledBufferOutputStream extends OutputStream {
  public ArrayPool bufferPool;
  public final OutputStream out;
  public byte[] buffer;
  public int bufferPosition;

  public PooledBufferOutputStream(OutputStream out, ArrayPool bufferPool) {
    this(out, bufferPool, 65536 /* bufferSize= */);
  }

  public PooledBufferOutputStream(OutputStream out, ArrayPool bufferPool, int bufferSize) {
    this.out = out;
    this.bufferPool = bufferPool;
    buffer = this.bufferPool.get(bufferSize, byte[].class);
  }

  @Override
  public void write(int b) throws IOException {
    // No bounds check is needed here because every write flushes a full buffer before returning,
    // which keeps bufferPosition below buffer.length.
    buffer[bufferPosition++] = (byte) b;
    flushIfFull();
  }

  @Override
  public void write(byte[] b) throws IOException {
    write(b, 0, b.length);
  }

  @Override
  public void write(byte[] b, int start, int length) throws IOException {
    int bytesWritten = 0;
    do {
      int bytesToWrite = Math.min(length - bytesWritten, buffer.length - bufferPosition);
      // For example, with an empty 65536-byte buffer and 100000 bytes, bytesToWrite is 65536, so
      // all 100000 bytes go straight out. With 10 bytes already buffered, 65526 bytes are copied
      // and flushed, then the remaining 34474 stay in the buffer.
      if (bufferPosition == 0 && bytesToWrite >= buffer.length) {
        // The buffer is empty and the remaining data would fill it anyway, so write it directly.
        out.write(b, bytesWritten + start, length - bytesWritten);
        return;
      }
      System.arraycopy(b, bytesWritten + start, buffer, bufferPosition, bytesToWrite);
      bufferPosition += bytesToWrite;
      bytesWritten += bytesToWrite;
      flushIfFull();
    } while (bytesWritten < length);
  }

  @Override
  public void flush() throws IOException {
    // The buffered bytes must reach the wrapped stream before it is flushed.
    flushBuffer();
    out.flush();
  }

  @Override
  public void close() throws IOException {
    try {
      flush();
    } finally {
      out.close();
    }
    releaseBuffer();
  }

  public final void releaseBuffer() {
    // The null check means the array goes back to the pool at most once.
    if (buffer == null) {
      return;
    }
    bufferPool.put(buffer);
    buffer = null;
  }

  public final void flushBuffer() throws IOException {
    if (bufferPosition > 0) {
      out.write(buffer, 0, bufferPosition);
      bufferPosition = 0;
    }
  }

  public final void flushIfFull() throws IOException {
    if (bufferPosition == buffer.length) {
      flushBuffer();
    }
  }
}

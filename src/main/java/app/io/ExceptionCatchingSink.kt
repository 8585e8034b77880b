package app.io

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

/**
 * A sink that does not rethrow I/O exceptions from the delegate. The first one is
 * passed to [onException]; after that, close and flush do nothing and written
 * bytes are discarded.
 */
open class ExceptionCatchingSink(delegate: Sink,
                            private val onException: (IOException) -> Unit) :
  ForwardingSink(delegate) {
  /**
   * Set on the first delegate failure and never cleared, so onException runs at most once and
   * later calls skip the delegate.
   */
  private var failed = false

  override fun close() {
    if (failed) return
    try {
      super.close()
    } catch (e: IOException) {
      failed = true
      onException(e)
    }
  }

  override fun flush() {
    if (failed) return
    try {
      super.flush()
    } catch (e: IOException) {
      failed = true
      onException(e)
    }
  }

  override fun write(source: Buffer, byteCount: Long) {
    if (failed) {
      // Consume the bytes anyway so the caller's buffer drains as if the write had succeeded.
      source.skip(byteCount)
      return
    }
    try {
      super.write(source, byteCount)
    } catch (e: IOException) {
      failed = true
      onException(e)
    }
  }
}

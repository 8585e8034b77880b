package app.glide.fetcher;

import java.io.IOException;

/**
 * Gives access to some data again.
 *
 * @param <T> The type of data that will be rewound.
 */
public interface DataRewinder<T> {
  /**
   * Rewinds and returns the data.
   *
   * @throws IOException If an error is encountered while reading.
   */
  T rewindAndGet() throws IOException;

  /**
   * Cleanup the data.
   */
  void cleanup();

  /**
   * Creates {@link DataRewinder DataRewinders} for a single type.
   *
   * @param <T> The type of data that can be rewound.
   */
  interface DataRewinderFactory<T> {

    /** Returns a new {@link DataRewinder}. */
    DataRewinder<T> build(T data);

    /** Returns the class of the data. */
    Class<T> getDataClass();
  }
}

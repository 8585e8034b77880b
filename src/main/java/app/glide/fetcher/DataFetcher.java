package app.glide.fetcher;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Loads one piece of data and hands the outcome to a callback. cleanup() releases whatever
 * loadData opened.
 */
public interface DataFetcher<T> {

  /**
   * Receives either the loaded data or the exception that stopped the load.
   */
  interface DataFetcherCallback<T> {

    void onDataReady(T data);

    void onLoadFailed(Exception e);
  }


  /**
   * Loads the data and reports the result to the given callback.
   *
   * @param priority The priority of the load.
   * @param callback Receives the loaded data or the failure.
   */
  void loadData(Priority priority, DataFetcherCallback<? super T> callback);

  /**
   * Cleanup or recycle any resources used by this data fetcher.
   */
  void cleanup();

  /**
   * Cancels the load.
   *
   * @see #cleanup()
   */
  void cancel();

  /**
   * Returns the class of the data this fetcher will attempt to obtain.
   */
  Class<T> getDataClass();

  /**
   * Returns the {@link DataSource DataSource} the data this fetcher will attempt to obtain would
   * come from.
   */
  DataSource getDataSource();
}

package app.glide.fetcher;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;

/**
 * A {@link DataFetcher} that opens data from a path within an {@link AssetManager}.
 * @param <T> The type of data that will be loaded.
 */
public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
  public final String assetPath;
  public final AssetManager assetManager;
  /**
   * Holds the opened resource so cleanup() can close it. It stays null if opening failed or
   * loadData never ran.
   */
  public T data;

  public AssetPathFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  /**
   * Opens and returns a resource corresponding to the given asset within
   * {@link AssetManager}.
   *
   * @param assetManager The asset manager to use when looking up the asset.
   * @param assetPath The path to the asset.
   */
  public abstract T openData(AssetManager assetManager, String assetPath) throws IOException;


  /**
   * Closes the resource.
   */
  public abstract void close(T data) throws IOException;

  @Override
  public void loadData(Priority priority, DataFetcherCallback<? super T> callback) {
    // On IOException the failure is reported and the method returns, so onDataReady is never
    // called for a failed open.
    try {
      data = openData(assetManager, assetPath);
    } catch (IOException e) {
      // Logs only when debug logging is enabled for this tag.
      if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
        Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
      }
      callback.onLoadFailed(e);
      return;
    }

    callback.onDataReady(data);
  }

  @Override
  public void cleanup() {
    // Nothing was opened, so there is nothing to close.
    if (data == null) {
      return;
    }

    // Close errors are swallowed because cleanup() has no way to report them.
    try {
      close(data);
    } catch (IOException e) {
      // Ignored.
    }
  }

  @Override
  public void cancel() {
    // Can't cancel.
  }

  @Override
  public DataSource getDataSource() {
    // Assets ship inside the app package, so the data always counts as local.
    return DataSource.LOCAL;
  }
}

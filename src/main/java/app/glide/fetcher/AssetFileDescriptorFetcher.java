/*
 * Opens a content Uri as an AssetFileDescriptor for Glide's LocalUriFetcher, which drives the
 * loading; this class supplies how the descriptor is opened and closed and which data class it
 * produces.
 */
package app.glide.fetcher;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A DataFetcher for retrieving an AssetFileDescriptor for a given Uri.
 */
public final class AssetFileDescriptorFetcher extends LocalUriFetcher<AssetFileDescriptor> {

  public AssetFileDescriptorFetcher(ContentResolver resolver, Uri uri) {
    super(resolver, uri);
  }

  @Override
  public AssetFileDescriptor loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
    AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");

    // openAssetFileDescriptor can return null; turning that into FileNotFoundException makes the
    // load fail with an exception instead of handing null onward.
    if (descriptor == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    return descriptor;
  }

  @Override
  public void close(AssetFileDescriptor data) throws IOException {
    data.close();
  }

  @Override
  public Class<AssetFileDescriptor> getDataClass() {
    return AssetFileDescriptor.class;
  }
}

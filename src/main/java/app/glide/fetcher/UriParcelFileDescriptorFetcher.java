/*
 * Opens a content Uri for Glide's LocalUriFetcher and hands back the ParcelFileDescriptor inside
 * the AssetFileDescriptor that the ContentResolver returns. This class defines opening, closing
 * and the data class, while LocalUriFetcher runs the load.
 */
package app.glide.fetcher;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import com.bumptech.glide.load.data.LocalUriFetcher;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A DataFetcher for retrieving a ParcelFileDescriptor for an specific Uri.
 */
public class UriParcelFileDescriptorFetcher extends LocalUriFetcher<ParcelFileDescriptor> {

  public UriParcelFileDescriptorFetcher(ContentResolver resolver, Uri uri) {
    super(resolver, uri);
  }

  @Override
  public ParcelFileDescriptor loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
    AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
    // A null result becomes FileNotFoundException, so the load fails with an exception instead of
    // dereferencing null on the next line.
    if (assetFileDescriptor == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    return assetFileDescriptor.getParcelFileDescriptor();
  }

  @Override
  public void close(ParcelFileDescriptor data) throws IOException {
    data.close();
  }

  @Override
  public Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }
}

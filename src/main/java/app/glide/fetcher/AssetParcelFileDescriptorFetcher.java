/*
 * Reads a bundled asset as a ParcelFileDescriptor. AssetPathFetcher.loadData calls openData and
 * reports any IOException to the callback as a load failure, and cleanup calls close only when
 * data was opened.
 */
package app.glide.fetcher;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * A simple {@link DataFetcher} that fetches a {@link ParcelFileDescriptor} from an asset.
 */
public class AssetParcelFileDescriptorFetcher extends AssetPathFetcher<ParcelFileDescriptor> {
  public AssetParcelFileDescriptorFetcher(AssetManager assetManager, String assetPath) {
    super(assetManager, assetPath);
  }

  @Override
  public ParcelFileDescriptor openData(AssetManager assetManager, String assetPath)
      throws IOException {
    // openFd yields an AssetFileDescriptor, and only its ParcelFileDescriptor is kept.
    return assetManager.openFd(assetPath).getParcelFileDescriptor();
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

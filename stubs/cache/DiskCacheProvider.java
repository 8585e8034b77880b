// Stand-in for the device-fingerprint SDK (not served by any registry): creates the fingerprinter.
package cache;

import android.content.Context;

public final class DiskCacheProvider {
    private DiskCacheProvider() {
    }

    public static DiskCache create(Context context, DiskCacheConfig config) {
        return new DiskCache(context.getApplicationContext() != null ? context.getApplicationContext() : context, config);
    }
}

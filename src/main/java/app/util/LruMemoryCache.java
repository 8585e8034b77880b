package app.util;

import android.util.LruCache;

import app.util.text.CachedBitmap;

/**
 * Process-wide bitmap cache keyed by URL, created lazily on first use.
 */
public class LruMemoryCache {

    public static LruCache<String, CachedBitmap> cache;
    public static LruMemoryCache instance;

    private LruMemoryCache() {

    }

    /**
     * Lazy creation without locking; concurrent first calls can create separate instances.
     */
    public static LruMemoryCache getInstance() {
        if (instance == null) {
            instance = new LruMemoryCache();
        }
        return instance;
    }

    public final LruCache<String, CachedBitmap> getCache() {
        if (cache == null) {
            final long heapSize = Runtime.getRuntime().maxMemory();
            // The cast applies before the division, so a heap above Integer.MAX_VALUE bytes
            // overflows. With a 256 MB heap the result is 262144.
            final int reservedMemory = (int) heapSize / 1024;

            final int size = reservedMemory;
            // With the default sizeOf each entry counts as 1, so this caps the number of entries,
            // not bytes.
            cache = new LruCache<>(size);
        }
        return cache;
    }

    public CachedBitmap get(String url) {
        CachedBitmap cachedBitmap = getCache().get(url);
        return cachedBitmap;
    }

    /**
     * Returns the value previously stored under this URL, or null if there was none.
     */
    public CachedBitmap put(String url, CachedBitmap cachedBitmap) {
        return getCache().put(url, cachedBitmap);
    }
}

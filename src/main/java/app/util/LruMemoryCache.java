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
            // The heap in kilobytes: with a 256 MB heap the result is 262144.
            final int reservedMemory = (int) (heapSize / 1024);

            // An eighth of the heap, counted in kilobytes by sizeOf below.
            final int size = reservedMemory / 8;
            cache = new LruCache<String, CachedBitmap>(size) {
                @Override
                protected int sizeOf(String url, CachedBitmap page) {
                    // Two bytes a char of the page's texts, in whole kilobytes and at least one.
                    long chars = String.valueOf(page.content).length() + String.valueOf(page.title).length()
                            + String.valueOf(page.description).length() + String.valueOf(page.url).length()
                            + String.valueOf(page.list).length();
                    return (int) (chars / 512) + 1;
                }
            };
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

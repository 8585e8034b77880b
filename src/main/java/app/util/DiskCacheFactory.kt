package app.util

import android.content.Context
import cache.DiskCache
import cache.DiskCacheConfig
import cache.DiskCacheProvider
import hashing.DefaultFileHasher
import hashing.FileHasher

/**
 * Factory class for creating DiskCache instances
 */
class DiskCacheFactory(private val applicationContext: Context) {
    
    /**
     * Creates a new DiskCache instance with the specified maximum size
     * @param maxSize The maximum size of the cache
     * @return A configured DiskCache instance with default FileHasher
     */
    fun createDefaultDiskCache(maxSize: Int): DiskCache {
        // This uses the default FileHasher.
        return createDiskCache(maxSize)
    }
    
    /**
     * Creates a new DiskCache instance with the specified maximum size and custom FileHasher
     * @param maxSize The maximum size of the cache
     * @param hasher The FileHasher to use for the cache
     * @return A configured DiskCache instance
     */
    fun createDiskCache(maxSize: Int, hasher: FileHasher = DefaultFileHasher()): DiskCache {
        // Each call creates a new cache from the application context and a config holding the size
        // and hasher; maxSize is passed through without checks.
        return DiskCacheProvider.create(
            applicationContext,
            DiskCacheConfig(
                maxSize,
                hasher
            )
        )
    }
}

// Stand-in for the device-fingerprint SDK (not served by any registry): the fingerprinter's
// configuration, its signal-set version and the hasher it applies to the collected signals.
package cache;

import hashing.FileHasher;

public class DiskCacheConfig {
    public final int version;
    public final FileHasher hasher;

    public DiskCacheConfig(int version, FileHasher hasher) {
        this.version = version;
        this.hasher = hasher;
    }
}

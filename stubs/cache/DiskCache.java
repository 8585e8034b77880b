// Stand-in for the device-fingerprint SDK (not served by any registry): the fingerprinter. It
// hashes the device's build signals (and, above STABLE, its Android id) with the configured
// hasher and hands the result to the listener on the calling thread.
package cache;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import ui.FingerprintResult;

public class DiskCache {
    private final Context context;
    private final DiskCacheConfig config;

    DiskCache(Context context, DiskCacheConfig config) {
        this.context = context;
        this.config = config;
    }

    public void getFingerprint(StabilityLevel level, FingerprintListener listener) {
        StringBuilder signals = new StringBuilder()
                .append(config.version).append('|')
                .append(Build.MANUFACTURER).append('|').append(Build.MODEL).append('|')
                .append(Build.BRAND).append('|').append(Build.DEVICE).append('|')
                .append(Build.HARDWARE).append('|').append(Build.BOARD);
        if (level != StabilityLevel.STABLE) {
            signals.append('|').append(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        listener.onFingerprint(new FingerprintResult(config.hasher.hash(signals.toString())));
    }

    public void observe(StabilityLevel level, FingerprintListener listener) {
        getFingerprint(level, listener);
    }
}

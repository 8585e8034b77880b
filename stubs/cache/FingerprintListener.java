// Stand-in for the device-fingerprint SDK (not served by any registry): receives a computed
// fingerprint.
package cache;

import ui.FingerprintResult;

public interface FingerprintListener {
    void onFingerprint(FingerprintResult result);
}

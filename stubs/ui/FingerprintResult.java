// Stand-in for the device-fingerprint SDK (not served by any registry): a computed fingerprint.
package ui;

public class FingerprintResult {
    private final String fingerPrint;

    public FingerprintResult(String fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    public String getFingerPrint() {
        return fingerPrint;
    }
}

// Stand-in for the device-fingerprint SDK (not served by any registry): how stable a fingerprint
// must stay across reinstalls and updates.
package cache;

public enum StabilityLevel {
    STABLE, OPTIMAL, UNIQUE
}

// Stand-in for the device-fingerprint SDK (not served by any registry): turns the collected
// signals into the fingerprint string.
package hashing;

public interface FileHasher {
    String hash(String data);
}

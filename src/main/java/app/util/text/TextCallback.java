/*
 * Callback pair that reports either plain success or a CachedBitmap result with a flag.
 */
package app.util.text;

public interface TextCallback {
    void onSuccess();

    void onResult(CachedBitmap bitmap, boolean flag);
}

package app.measurement;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Invalidates a ConfigContentCache whenever the observed content changes, so the next read of that
 * cache happens after the invalidation.
 */
public final class ContentChangeObserver extends ContentObserver {
    public final ConfigContentCache store;

    public ContentChangeObserver(ConfigContentCache store, Handler handler) {
        super(null);
        this.store = store;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // selfChange is ignored, so every change notification clears the store.
        this.store.invalidate();
    }
}

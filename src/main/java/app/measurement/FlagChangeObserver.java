/*
 * ContentObserver that ignores its flag key and handler arguments and calls e2_2.c() on every
 * change notification, whatever selfChange says.
 */
package app.measurement;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.x1_2;

public final class FlagChangeObserver extends ContentObserver {
    public FlagChangeObserver(x1_2 flagKey, Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        e2_2.c();
    }
}

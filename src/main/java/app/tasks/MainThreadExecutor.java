package app.tasks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

/**
 * Executor that posts the work to the main thread
 */
public final class MainThreadExecutor implements Executor {

    // target handler
    public final Handler handler;

    // ctor
    public MainThreadExecutor() {
        // Bound to the main looper, so posted work runs on the UI thread in FIFO order, never
        // inline.
        handler = new zza(Looper.getMainLooper());
    }

    @Override
    public final void execute(final Runnable command) {
        //noinspection ConstantConditions
        handler.post(command);
    }
}

package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutor;

/**
 * Main-thread work goes through a Handler on the main Looper; everything passed to executeTask is
 * routed into one SerialExecutor built around the supplied executor.
 */
public class DefaultTaskExecutor implements TaskExecutor {
    /**
     * Bound to the main Looper, so it can be built on any thread yet always runs posts on the main
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Adapts the Handler to the plain Executor interface so callers needing an Executor can target
     * the main thread.
     */
    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            DefaultTaskExecutor.this.postToMainThread(runnable);
        }
    };
    public final SerialExecutor serialExecutor;

    public DefaultTaskExecutor(Executor executor) {
        // Every task handed to executeTask reaches the supplied executor only through this SerialExecutor
        // wrapper.
        this.serialExecutor = new SerialExecutor(executor);
    }

    @Override
    public Executor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    @Override
    public void executeTask(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }

    @Override
    public SerialExecutor getSerialExecutor() {
        return this.serialExecutor;
    }

    public void postToMainThread(Runnable runnable) {
        // Handler.post only queues the runnable; it runs later on the main thread, never inline,
        // even when called from it.
        this.mainHandler.post(runnable);
    }
}

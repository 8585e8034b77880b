/*
 * Declares three operations: getting two kinds of executor and submitting a Runnable through
 * executeTask.
 */
package app.threading;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutor;

public interface TaskExecutor {
    Executor getMainThreadExecutor();

    void executeTask(Runnable runnable);

    SerialExecutor getSerialExecutor();
}

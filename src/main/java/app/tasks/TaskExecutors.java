package app.tasks;

import java.util.concurrent.Executor;

/**
 * Utility class for creating Executors used for handling work with Tasks.
 */
public final class TaskExecutors {

    /**
     * Executor that will run inline and directly with the associated work
     */
    public final static Executor directExecutor;

    /**
     * Executor that will handle work on the main/UI thread
     */
    public final static Executor mainThreadExecutor;

    static {
        // Both executors are built once and shared; the main thread one posts to the main looper,
        // while the direct one runs on the caller's thread.
        mainThreadExecutor = new MainThreadExecutor();
        directExecutor = new DirectExecutor();
    }

    // make ctor private
    private TaskExecutors() {

    }

}

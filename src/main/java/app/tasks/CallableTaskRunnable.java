package app.tasks;

import com.google.android.gms.tasks.l_2;

import java.util.concurrent.Callable;

/**
 * This class runs the callable and sets the task to either completed or failure, based on what occurs when
 * the callable is run.
 *
 * @param <T> the Task-dependent result
 */
public final class CallableTaskRunnable<T> implements Runnable {

    public final l_2<T> taskCompletionSource;
    public final Callable<T> callable;

    // ctor
    public CallableTaskRunnable(final l_2<T> taskCompletionSource, final Callable<T> callable) {
        this.taskCompletionSource = taskCompletionSource;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            // forward result
            taskCompletionSource.t(callable.call());

            // forward exception thrown
        } catch (Exception e) {
            // Checked and runtime exceptions from call fail the task with the exception itself.
            taskCompletionSource.s(e);

        } catch (Throwable e) {
            // Errors are wrapped in a RuntimeException because the failure setter accepts only an
            // Exception.
            taskCompletionSource.s(new RuntimeException(e));
        }
    }
}

package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.c_2;

/**
 * This class facilitates executing a continuation on a task.  The result of the continuation
 * is forwarded to the target task completion source.
 *
 * @param <TResult>             the Task-dependent result
 * @param <TContinuationResult> result of executing the continuation function
 */
public final class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {

    public final ContinueWithListener<TResult, TContinuationResult> listener;
    public final c_2<TResult> task;

    // ctor
    public ContinuationRunnable(final ContinueWithListener<TResult, TContinuationResult> listener, final c_2<TResult> task) {
        this.listener = listener;
        this.task = task;
    }


    @Override
    public final void run() {
        // handle canceled state
        if (task.n()) {
            ContinueWithListener.getTaskCompletionSource(listener).u();
            return;
        }

        final TContinuationResult result;
        try {
            result = ContinueWithListener.getContinuation(listener).then(task);

        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException wraps the source task's failure; the target is given the
            // original cause when it is an Exception.
            final Throwable cause = e.getCause();

            // if cause is Exception set subsequent task to fail w/ that exception
            if (cause instanceof Exception) {
                ContinueWithListener.getTaskCompletionSource(listener).s((Exception) cause);

                // if not exception just propogate the RuntimeException
            } else {
                // When the cause is not an Exception, the wrapper itself becomes the failure so
                // the target still completes.
                ContinueWithListener.getTaskCompletionSource(listener).s(e);
            }
            return;

        } catch (Exception e) {
            ContinueWithListener.getTaskCompletionSource(listener).s(e);
            return;

        }
        // This line is reached only when then returned normally; the result, which may be null,
        // completes the target.
        ContinueWithListener.getTaskCompletionSource(listener).t(result);
    }
}

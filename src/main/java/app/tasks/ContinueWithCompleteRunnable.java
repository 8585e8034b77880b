package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.c_2;

/**
 * This class facilitates executing a continuation ran off the completion of a task.
 *
 * @param <TResult>             the Task-dependent result
 * @param <TContinuationResult> result of executing the inner continuation task
 */
public final class ContinueWithCompleteRunnable<TResult, TContinuationResult> implements Runnable {

    public final ContinueWithTaskListener<TResult, TContinuationResult> continuationListener;
    public final c_2<TResult> task;

    // ctor
    public ContinueWithCompleteRunnable(final ContinueWithTaskListener<TResult, TContinuationResult> continuationListener, final c_2<TResult> task) {
        this.continuationListener = continuationListener;
        this.task = task;
    }


    @Override
    public final void run() {
        // inner task from continuation
        final c_2<TContinuationResult> continuedTask;

        try {
            // The continuation yields a second task, and the target completes only when that inner
            // task finishes.
            continuedTask = ContinueWithTaskListener.getContinuation(continuationListener).then(task);

        } catch (RuntimeExecutionException e) {
            // Unwraps the source failure so the target fails with the original Exception rather
            // than the wrapper.
            final Throwable cause = e.getCause();

            // if continuation throws an exception set this continued task to fail w/ that exception
            if (cause instanceof Exception) {
                ContinueWithTaskListener.getTaskCompletionSource(continuationListener).s((Exception) cause);

                // if not exception just propogate the RuntimeException
            } else {
                ContinueWithTaskListener.getTaskCompletionSource(continuationListener).s(e);
            }
            return;

        } catch (Exception e) {
            ContinueWithTaskListener.getTaskCompletionSource(continuationListener).s(e);
            return;
        }

        // propagate callbacks from new inner task -> target completion source
        if (continuedTask == null) {
            continuationListener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // All three listeners are attached on the direct executor so the inner result passes to
        // the target without a second thread hop.
        continuedTask.g(TaskExecutors.directExecutor, (OnSuccessListener<? super TContinuationResult>) continuationListener);
        continuedTask.e(TaskExecutors.directExecutor, continuationListener);
        continuedTask.a(TaskExecutors.directExecutor, continuationListener);
    }
}

package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.c_2;

import java.util.concurrent.CancellationException;

/**
 * This class facilitates executing a success continuation on a Task.  The result of the
 * success-based continuation is applied off the source task's result and gets
 * forwarded to the task completion source upon completion.
 *
 * @param <TResult>             the Task-dependent result
 * @param <TContinuationResult> result of executing the continuation function
 */
public final class SuccessContinuationRunnable<TResult, TContinuationResult> implements Runnable{

    public final SuccessContinuationListener<TResult, TContinuationResult> listener;
    public final c_2<TResult> task;

    // ctor
    public SuccessContinuationRunnable(final SuccessContinuationListener<TResult, TContinuationResult> listener, final c_2<TResult> task) {
        this.listener = listener;
        this.task = task;
    }


    @Override
    public final void run() {

        c_2<TContinuationResult> target;

        // apply success continuation
        try {
            // Reading the source result with l may throw when the source failed; such throws are
            // routed to the target below.
            target = SuccessContinuationListener.getContinuation(listener).then(task.l());

        } catch (RuntimeExecutionException e) {
            final Throwable cause = e.getCause();

            // if cause is Exception set target task to fail w/ that exception
            if (cause instanceof Exception) {
                listener.onFailure((Exception) cause);

            }else {
                // if not exception just propogate the RuntimeException
                listener.onFailure(e);
            }

            return;

        } catch (CancellationException e) {
            listener.onCanceled();
            return;

        } catch (Exception e) {
            // set target as failure because of the exception
            listener.onFailure(e);
            return;
        }

        // if null value returned set target task to failed
        if (target == null) {
            listener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        // apply continuation results to target task
        target.g(TaskExecutors.directExecutor, (OnSuccessListener<? super TContinuationResult>) listener);
        target.e(TaskExecutors.directExecutor, listener);
        target.a(TaskExecutors.directExecutor, listener);
    }
}

package app.tasks;

import com.google.android.gms.tasks.a_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.c_2;
import com.google.android.gms.tasks.l_2;

import java.util.concurrent.Executor;

/**
 * This class attaches to a task and executes a specialized task-based {@link a_2} inside
 * an associated Executor.
 *
 * @param <TResult>             Result of the source task
 * @param <TContinuationResult> Result of the continuation
 */
public final class ContinueWithTaskListener<TResult, TContinuationResult> implements
        OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener,
        CompletionDispatcher<TResult> {

    /**
     * Runs the continuation; the inner task's callbacks are forwarded directly, not through this
     * executor.
     */
    public final Executor executor;
    /**
     * The continuation returns a task, not a value, so the result is chained rather than stored
     * directly.
     */
    public final a_2<TResult, c_2<TContinuationResult>> continuation;
    public final l_2<TContinuationResult> taskCompletionSource;


    public ContinueWithTaskListener(final Executor executor, final a_2<TResult, c_2<TContinuationResult>> continuation, final l_2<TContinuationResult> taskCompletionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskCompletionSource = taskCompletionSource;
    }

    // helper
    public static <TResult, TContinuationResult> a_2<TResult, c_2<TContinuationResult>> getContinuation(final ContinueWithTaskListener<TResult, TContinuationResult> listener) {
        return listener.continuation;
    }

    public static <TResult, TContinuationResult> l_2<TContinuationResult> getTaskCompletionSource(final ContinueWithTaskListener<TResult, TContinuationResult> listener) {
        return listener.taskCompletionSource;
    }

    /**
     * These three callbacks receive the inner task's outcome and copy it onto the target
     * completion source.
     */
    @Override
    public void onFailure(final Exception exception) {
        taskCompletionSource.s(exception);
    }

    @Override
    public void onSuccess(final TContinuationResult result) {
        taskCompletionSource.t(result);
    }

    @Override
    public void onCanceled() {
        taskCompletionSource.u();
    }

    // propogate callbacks to continuation task and forward results back to taskCompletionSource
    @Override
    public void dispatch(final Task<TResult> task) {

        // async propogate the task results
        executor.execute(new ContinueWithCompleteRunnable<TResult, TContinuationResult>(this, task));
    }
}

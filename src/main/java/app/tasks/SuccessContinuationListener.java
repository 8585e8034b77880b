package app.tasks;

import com.google.android.gms.tasks.b_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.c_2;
import com.google.android.gms.tasks.l_2;

import java.util.concurrent.Executor;

/**
 * This class attaches to a task and applies a success continuation, as the continuation
 * will be dispatched off the result of the source task when successful.
 *
 * @param <TContinuationResult> the continuation result
 */
public final class SuccessContinuationListener<TResult, TContinuationResult>
        implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener,
        CompletionDispatcher<TResult> {

    /**
     * Runs the success continuation; the results of the returned task come back on the direct
     * executor.
     */
    public final Executor executor;
    public final b_2<TResult, TContinuationResult> continuation;
    public final l_2<TContinuationResult> taskCompletionSource;

    // ctor
    public SuccessContinuationListener(final Executor executor, final b_2<TResult, TContinuationResult> continuation, final l_2<TContinuationResult> taskCompletionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskCompletionSource = taskCompletionSource;
    }

    // helper
    public static <TResult, TContinuationResult> b_2<TResult, TContinuationResult> getContinuation(final SuccessContinuationListener<TResult, TContinuationResult> listener) {
        return listener.continuation;
    }

    /**
     * These callbacks carry the returned task's outcome to the target; each one calls s, t or u on
     * it.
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

    // propogate callbacks and forward results back to taskCompletionSource
    @Override
    public void dispatch(final Task<TResult> task) {
        // async propogate the task results
        executor.execute(new SuccessContinuationRunnable<TResult, TContinuationResult>(this, task));
    }
}

package app.tasks;

import com.google.android.gms.tasks.a_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.l_2;

import java.util.concurrent.Executor;

/**
 * This class will listen for task completion and will then execute the associated task-based
 * continuation inside an associated Executor.
 *
 * @param <TResult>             Result of the source task
 * @param <TContinuationResult> Result of the continuation
 */
public final class ContinueWithListener<TResult, TContinuationResult> implements CompletionDispatcher<TResult> {

    /**
     * The executor chooses the thread the continuation runs on; with the direct executor it runs
     * inside the completion callback.
     */
    public final Executor executor;
    public final a_2<TResult, TContinuationResult> continuation;
    /**
     * Only this listener completes the target; it is never exposed to callers for completion.
     */
    public final l_2<TContinuationResult> taskCompletionSource;

    // ctor
    public ContinueWithListener(Executor executor, a_2<TResult, TContinuationResult> continuation, l_2<TContinuationResult> taskCompletionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskCompletionSource = taskCompletionSource;
    }

    // helpers
    public static <TResult, TContinuationResult> l_2<TContinuationResult> getTaskCompletionSource(final ContinueWithListener<TResult, TContinuationResult> listener) {
        return listener.taskCompletionSource;
    }

    public static <TResult, TContinuationResult> a_2<TResult, TContinuationResult> getContinuation(final ContinueWithListener<TResult, TContinuationResult> listener) {
        return listener.continuation;
    }

    /**
     * Called once the source completes; the actual work is deferred to the executor so that
     * dispatch itself never runs the continuation.
     */
    @Override
    public final void dispatch(final Task<TResult> completedTask) {
        // dispatch task runnable to complete the task
        executor.execute(new ContinuationRunnable<TResult, TContinuationResult>(this, completedTask));
    }
}

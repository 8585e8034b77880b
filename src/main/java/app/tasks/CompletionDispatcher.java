package app.tasks;

import com.google.android.gms.tasks.Task;

/**
 * Specialized task completion dispatcher, allowing clients to consume a completed task.
 *
 * @param <TResult> type of the completed task result
 */
public interface CompletionDispatcher<TResult> {

    // fires callback after completion to notify listeners
    void dispatch(final Task<TResult> task);
}

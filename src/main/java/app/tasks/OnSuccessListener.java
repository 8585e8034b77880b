package app.tasks;

/**
 * Listener interface for handling Task success events.  Used primarily for handling
 * results.
 *
 * @param <TResult> the Task-dependent result
 */
public interface OnSuccessListener<TResult> {

    /**
     * Called when the task that this OnSuccessListener is attached to is executed
     * successfully and a result is available.
     *
     * @param result the result of the asynchronous operation represented by the task
     */
    void onSuccess(TResult result);
}

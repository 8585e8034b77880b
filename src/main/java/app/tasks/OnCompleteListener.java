package app.tasks;

import com.google.android.gms.tasks.Task;

/**
 * Listener interface for handling Task completion events.
 *
 * @param <TResult> the Task-dependent result of the Task's completion
 */
public interface OnCompleteListener<TResult> {

    /**
     * Called when the task that this OnCompleteListener is attached to is complete.
     * Used for result handling
     *
     * @param task The task that just completed
     */
    void onComplete(Task<TResult> task);
}

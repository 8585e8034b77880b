package app.tasks;

/**
 * Listener interface for handling Task failure events.
 *
 */
public interface OnFailureListener {

    /**
     * Called when the task that this OnFailureListener is attached to
     * is finished unsuccessfully with an error.
     *
     * @param exception Exception thrown by the task
     */
    void onFailure(Exception exception);
}

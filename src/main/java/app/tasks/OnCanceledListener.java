package app.tasks;

/**
 * Listener interface for handling Task cancellation events.
 *
 */
public interface OnCanceledListener {

    /**
     * Called when the task that this OnCanceledListener is attached to is canceled.
     */
    void onCanceled();
}

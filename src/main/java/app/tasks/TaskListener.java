package app.tasks;

/**
 * Listener interface for the Task success/failure/cancellation events.
 *
 * @param <T> the Task-dependent result
 */
public interface TaskListener<T> extends OnSuccessListener<T>,
		OnFailureListener, OnCanceledListener {

}

package app.tasks;

import com.google.android.gms.tasks.c_2;
import com.google.android.gms.tasks.l_2;

/**
 * This is the source of a Task; It allows producing a Task directly.  The completion state
 * of the Task can be controlled directly.
 *
 * @param <TResult> the Task-dependent result
 */
public class TaskCompletionSource<TResult> {

    /**
     * The task is created once with the source and shared by every caller of getTask, so all
     * observers see one completion state.
     */
    public final l_2<TResult> task = new l_2<TResult>();

    /**
     * Complete this Task and store an exception describing the error.
     * @param exception the exception explaining the failure
     */
    public void setException(final Exception exception) {
        task.s(exception);

    }

    /**
     * Complete this Task and store a result.
     * @param result the result value
     */
    public void setResult(final TResult result) {
        task.t(result);
    }

    /**
     * Complete this Task and store an exception describing the error.
     * @param exception the exception explaining the failure
     * @return if the attempt was successful
     */
    public boolean trySetException(final Exception exception) {
        // Unlike setException, the try variant reports by its return value whether this call was
        // the one that completed the task.
        return task.v(exception);

    }

    /**
     * Complete this Task and store a result.
     * @param result the result value
     * @return if the attempt was successful
     */
    public boolean trySetResult(final TResult result) {
        // Returns whether this call completed the task; it is useful when several producers race
        // to finish it.
        return task.w(result);

    }

    /**
     * Gets the Task associated with this source.  The Task will represent this source
     * in whatever its completion state is.
     * @return associated Task
     */
    public c_2<TResult> getTask() {
        return task;
    }
}

package app.tasks;

import com.google.android.gms.common.internal.j_2;
import com.google.android.gms.tasks.c_2;
import com.google.android.gms.tasks.i_2;

/**
 * This class notifies all listeners that the Task has failed.
 * @param <TResult> Result for the associated Task
 */
public final class ExceptionRunnable<TResult> implements Runnable {

    // listener to be triggered
    public final i_2<TResult> listener;

    // task that caused the failure
    public final c_2<TResult> task;

    // ctor
    public ExceptionRunnable(final i_2<TResult> listener, final c_2<TResult> task) {
        this.listener = listener;
        this.task = task;
    }

    // notify failure to callbacks registered w/ the task
    @Override
    public final void run() {
        // Reading under the lock keeps a concurrently removed listener from being invoked.
        synchronized(i_2.c(listener)) {
            if(i_2.a(listener) != null) {
                // The task's exception is passed through j_2.k before delivery to onFailure.
                i_2.a(listener).onFailure(j_2.k(task.k()));
            }
        }
    }


}

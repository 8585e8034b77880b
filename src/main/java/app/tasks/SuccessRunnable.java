package app.tasks;

import com.google.android.gms.tasks.c_2;
import com.google.android.gms.tasks.j_2;

/**
 * This class notifies all listeners that the Task owning the listeners has succeeded.
 *
 * @param <TResult> Result of the associated Task
 */
public final class SuccessRunnable<TResult> implements Runnable {

    // listener to be triggered
    public final j_2<TResult> listener;

    // task that succeeded
    public final c_2<TResult> task;

    // ctor
    public SuccessRunnable(final j_2<TResult> listener, final c_2<TResult> task) {
        this.listener = listener;
        this.task = task;
    }

    // notifies listeners of result
    @Override
    public final void run() {
        // Guards against the listener being cleared while this runnable waits on the executor.
        synchronized(j_2.c(listener)) {
            if(j_2.a(listener) != null) {
                // Reads the task result at delivery time; this runnable is posted only for a
                // successful task.
                j_2.a(listener).onSuccess(task.l());
            }
        }
    }


}

package app.tasks;

import com.google.android.gms.tasks.c_2;
import com.google.android.gms.tasks.h_2;

/**
 * This class notifies the completion listener that the Task has completed.
 * @param <TResult> Result for the associated Task
 */
public final class FailureRunnable<TResult> implements Runnable {

    // listener to be triggered
    public final h_2<TResult> listener;

    // completed task
    public final c_2<TResult> task;

    // ctor
    public FailureRunnable(final h_2<TResult> listener, final c_2<TResult> task) {
        this.listener = listener;
        this.task = task;
    }

    // notify completion to callbacks registered w/ the task
    @Override
    public final void run() {
        // Locks on the listener holder's lock so the check and the call are atomic against
        // removal.
        synchronized(h_2.c(listener)) {
            if(h_2.a(listener) != null) {
                // Runs for every outcome; the listener inspects the completed task itself.
                h_2.a(listener).onComplete(task);
            }
        }
    }


}

package app.tasks;

import com.google.android.gms.tasks.g_2;

/**
 * This class notifies all listeners that the Task has been canceled.
 *
 */
public final class CancelRunnable implements Runnable {

    // associated task
    public final g_2 task;

    // ctor
    public CancelRunnable(final g_2 task) {
        this.task = task;
    }

    // notify cancellation to callbacks registered w/ the task
    @Override
    public final void run() {
        // Holds the task's lock so the listener cannot be cleared between the null check and the
        // call.
        synchronized(g_2.c(task)) {
            // A null listener means it was removed before this runnable ran, and then nothing is
            // notified.
            if(g_2.a(task) != null) {
                g_2.a(task).onCanceled();
            }
        }
    }


}

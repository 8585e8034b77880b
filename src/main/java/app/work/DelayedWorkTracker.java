/*
 * Defers work until its next run time and then hands it to a GreedyScheduler. The pending
 * runnables are kept in a map keyed by work id, so a work item has at most one pending runnable.
 * Scheduling an id again, or cancelling it, removes the earlier runnable from both the map and the
 * RunnableScheduler.
 */
package app.work;

import java.util.HashMap;
import java.util.Map;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

import androidx.work.impl.model.WorkSpec;

public class DelayedWorkTracker {

  public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

  public final GreedyScheduler scheduler;
  public final RunnableScheduler delayer;
  public final Map<String, Runnable> runnables;

  public DelayedWorkTracker(GreedyScheduler scheduler, RunnableScheduler delayer) {
    this.scheduler = scheduler;
    this.delayer = delayer;
    runnables = new HashMap<>();
  }

  public void schedule(final WorkSpec workRequest) {
    // Rescheduling the same id first cancels the runnable already waiting, so the work does not
    // fire twice.
    Runnable runnable = runnables.remove(workRequest.id);
    if (runnable != null) {
      delayer.cancel(runnable);
    }
    runnable = new Runnable() {
      @Override
      public void run() {
        Logger.get().debug(TAG, String.format("Scheduling work %s", workRequest.id));
        scheduler.schedule(workRequest);
      }
    };
    runnables.put(workRequest.id, runnable);
    long now = System.currentTimeMillis();
    // Wait until the work's next run time
    long delay = workRequest.calculateNextRunTime() - now;
    delayer.scheduleWithDelay(delay, runnable);
  }

  public void cancel(String id) {
    Runnable runnable = runnables.remove(id);
    if (runnable != null) {
      delayer.cancel(runnable);
    }
  }
}

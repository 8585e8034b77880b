package app.work;

import java.util.HashMap;
import java.util.Map;

import n2.h_2;
import n2.k_2;
import app.work.b_2;

import w2.p_2;

/**
 * Keeps at most one pending delayed schedule per work id; scheduling the same id again replaces
 * the earlier runnable.
 */
public class DelayedWorkTracker {

  public static final String TAG = h_2.f("DelayedWorkTracker");

  public final b_2 scheduler;
  public final k_2 delayer;
  public final Map<String, Runnable> runnables;

  public DelayedWorkTracker(b_2 scheduler, k_2 delayer) {
    this.scheduler = scheduler;
    this.delayer = delayer;
    runnables = new HashMap<>();
  }

  public void schedule(final p_2 workRequest) {
    // Cancels any earlier pending runnable for this id first, so two runnables never fire for the
    // same request.
    Runnable runnable = runnables.remove(workRequest.a);
    if (runnable != null) {
      delayer.a(runnable);
    }
    runnable = new Runnable() {
      @Override
      public void run() {
        h_2.c().a(TAG, String.format("Scheduling work %s", workRequest.a));
        scheduler.c(workRequest);
      }
    };
    runnables.put(workRequest.a, runnable);
    long now = System.currentTimeMillis();
    // Wait until the work's next run time
    long delay = workRequest.a() - now;
    delayer.b(delay, runnable);
  }

  public void cancel(String id) {
    Runnable runnable = runnables.remove(id);
    if (runnable != null) {
      delayer.a(runnable);
    }
  }
}

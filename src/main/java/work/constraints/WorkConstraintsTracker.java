/*
 * Combines seven constraint controllers into one check per work id and forwards their changes to a
 * WorkConstraintsCallback. Controllers report back through onConstraintMet or onConstraintNotMet.
 * A met report is filtered so only ids that pass every controller reach onWorkConstrained, while a
 * not-met report goes to onWorkUnconstrained unfiltered. replaceWorkSpecs sets which work the
 * controllers watch, and reset clears them. All public methods hold one shared lock, so reports,
 * queries and replacements run one at a time.
 */
package work.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import constraints.BatteryChargingController;
import constraints.BatteryNotLowController;
import constraints.ConstraintController;
import constraints.NetworkConnectedController;
import constraints.NetworkMeteredController;
import constraints.NetworkNotRoamingController;
import constraints.NetworkUnmeteredController;
import constraints.StorageNotLowController;
import androidx.work.Logger;

import androidx.work.impl.model.WorkSpec;

/**
 * Tracks {@link WorkSpec}s based on whether the constraints for each
 * {@link WorkSpec} are met.
 */

public class WorkConstraintsTracker implements ConstraintController.ConstraintCallback {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback callback;

    /**
     * Fixed at construction; an id counts as free only when none of these seven report it
     * constrained.
     */
    public final ConstraintController[] constraintControllers;
    /**
     * Guards every method body. Java monitors are reentrant, so onConstraintMet can call
     * areConstraintsMet while already holding it.
     */
    public final Object lock;

    /**
     * @param context  Used to get the application {@link Context}
     * @param callback The callback to be notified when constraints are met or not met
     */
    public WorkConstraintsTracker(
            Context context,
            TaskExecutor taskExecutor,
            WorkConstraintsCallback callback) {

        // The controllers are given the application context rather than the context passed in,
        // which may be shorter-lived.
        context = context.getApplicationContext();
        this.callback = callback;
        this.constraintControllers = new ConstraintController[]{
                new BatteryNotLowController(context, taskExecutor),
                new BatteryChargingController(context, taskExecutor),
                new NetworkNotRoamingController(context, taskExecutor),
                new StorageNotLowController(context, taskExecutor),
                new NetworkMeteredController(context, taskExecutor),
                new NetworkUnmeteredController(context, taskExecutor),
                new NetworkConnectedController(context, taskExecutor)
        };

        lock = new Object();
    }

    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            // Keeps only ids that pass every controller. For example, given [a, b] where b is
            // blocked by one controller, the callback receives [a]. An empty input still produces
            // a call with an empty list.
            List<String> constrainedWorkSpecIds = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    constrainedWorkSpecIds.add(workSpecId);
                }
            }
            // A null callback is tolerated: the filtering still runs and its result is dropped.
            if (callback != null) {
                callback.onWorkConstrained(constrainedWorkSpecIds);
            }
        }
    }

    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            if (callback != null) {
                // Ids are passed on as received, without consulting the other controllers.
                callback.onWorkUnconstrained(workSpecIds);
            }
        }
    }

    /**
     * @param workSpecId The {@link WorkSpec} id to test
     * @return {@code true} if all constraints are met for the specified
     * {@link WorkSpec}
     */
    public boolean areConstraintsMet(String workSpecId) {
        synchronized (lock) {
            // Stops at the first controller that reports the id constrained, so the log names only
            // that one controller.
            for (ConstraintController controller : constraintControllers) {
                if (controller.isIdConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Replaces the {@link WorkSpec}s to track for changes to
     * their constraints.
     *
     * @param workSpecs The {@link WorkSpec}s to track
     */
    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            // Callbacks are detached first so no controller can report to this tracker while
            // others still hold the old work set, and they are reattached only after all seven
            // have the new set.
            for (ConstraintController controller : constraintControllers) {
                controller.setCallback(null);
            }
            for (ConstraintController controller : constraintControllers) {
                controller.replaceWorkSpecs(workSpecs);
            }
            for (ConstraintController controller : constraintControllers) {
                controller.setCallback(this);
            }
        }
    }

    /**
     * Resets every constraint controller.
     */
    public void reset() {
        synchronized (lock) {
            // Runs under the lock, so no replace, query or report can run partway through the
            // resets.
            for (ConstraintController controller : constraintControllers) {
                controller.reset();
            }
        }
    }
}

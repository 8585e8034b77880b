/*
 * Base class that records which WorkSpec ids need one constraint and tells a callback whether that
 * constraint currently holds for them. replaceWorkSpecs rebuilds the id list and registers with or
 * unregisters from the tracker. The tracker then pushes values to onConstraintChanged, which
 * caches each value and notifies the callback. Subclasses supply matches and isSatisfied;
 * isSatisfied returning true means the work is still constrained, not that it may run.
 */
package constraints;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.model.WorkSpec;

public abstract class ConstraintController<T> implements ConstraintListener<T> {

    public androidx.work.impl.constraints.trackers.ConstraintTracker<T> tracker;
    public final List<String> matchedIds = new ArrayList<>();
    public T value;
    @Nullable public ConstraintCallback callback;

    public ConstraintController(@NonNull androidx.work.impl.constraints.trackers.ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    public abstract boolean matches(@NonNull WorkSpec workSpec);
    public abstract boolean isSatisfied(@NonNull T value);

    // Called by the tracker when its value changes
    @Override
    public void onConstraintChanged(@Nullable T value) {
        this.value = value;
        notifyCallback(callback, value);
    }

    public boolean isIdConstrained(@NonNull String workSpecId) {
        // Returns false until the tracker has delivered a value, and also for ids that were not
        // matched.
        return value != null && isSatisfied(value) && matchedIds.contains(workSpecId);
    }

    public void replaceWorkSpecs(@NonNull Iterable<WorkSpec> workSpecs) {
        matchedIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (matches(workSpec)) {
                matchedIds.add(workSpec.id);
            }
        }
        // The controller stays registered with the tracker only while at least one id matches.
        if (matchedIds.isEmpty()) {
            tracker.removeListener(this);
        }
        else {
            tracker.addListener(this);
        }
        notifyCallback(callback, value);
    }

    public void reset() {
        if (!matchedIds.isEmpty()) {
            matchedIds.clear();
            tracker.removeListener(this);
        }
    }

    public void setCallback(@Nullable ConstraintCallback callback) {
        // Only a different callback triggers an immediate report of the current state.
        if (this.callback != callback) {
            this.callback = callback;
            notifyCallback(callback, value);
        }
    }

    public final void notifyCallback(@Nullable ConstraintCallback callback, @Nullable T value) {
        // With no matched ids nothing is reported, even when a callback is set.
        if (!matchedIds.isEmpty()) {
            if (callback != null) {
                // A null value counts as not met. For example, a controller that has matched ids
                // but has had no tracker value yet reports onConstraintNotMet.
                if (value == null || isSatisfied(value)) {
                    callback.onConstraintNotMet(matchedIds);
                }
                else {
                    callback.onConstraintMet(matchedIds);
                }
            }
        }
    }

    public interface ConstraintCallback {

        /**
         * Called when the constraint is met for the given work ids.
         */
        void onConstraintMet(@NonNull List<String> workSpecIds);

        /**
         * Called when the constraint is not met for the given work ids.
         */
        void onConstraintNotMet(@NonNull List<String> workSpecIds);
    }
}

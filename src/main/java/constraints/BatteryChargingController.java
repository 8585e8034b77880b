package constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class BatteryChargingController extends ConstraintController<Boolean> {

    public BatteryChargingController(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        super(androidx.work.impl.constraints.trackers.Trackers.getInstance(context, taskExecutor).getBatteryChargingTracker());
    }

    @Override
    public boolean matches(@NonNull WorkSpec workSpec) {
        // Only specs for which requiresCharging() is true have their ids tracked by this controller.
        return workSpec.constraints.requiresCharging();
    }

    /**
     * True holds matched work back; the base class reports onConstraintNotMet.
     */
    @Override
    public boolean isSatisfied(@NonNull Boolean value) {
        // Constrained while not charging.
        return !value;
    }
}

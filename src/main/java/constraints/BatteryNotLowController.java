package constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        super(androidx.work.impl.constraints.trackers.Trackers.getInstance(context, taskExecutor).getBatteryNotLowTracker());
    }

    /**
     * Only specs for which requiresBatteryNotLow() is true have their ids tracked by this controller.
     */
    @Override
    public boolean matches(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    /**
     * True holds matched work back; the base class reports onConstraintNotMet.
     */
    @Override
    public boolean isSatisfied(@NonNull Boolean value) {
        // Constrained while the battery is low.
        return !value;
    }
}

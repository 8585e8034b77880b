/*
 * Constraint controller for work that needs an unmetered network, fed by the shared network state
 * tracker. isSatisfied keeps matched work blocked while the network is disconnected or metered.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkUnmeteredController extends ConstraintController<NetworkState> {

    public NetworkUnmeteredController(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        super(androidx.work.impl.constraints.trackers.Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean matches(@NonNull WorkSpec workSpec) {
        boolean isUnmetered = workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED;
        // From API 30 on, TEMPORARILY_UNMETERED specs are matched as well and get the same check.
        // Below 30 such specs are not tracked by this controller.
        if (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.getRequiredNetworkType() == NetworkType.TEMPORARILY_UNMETERED) {
            return true;
        }
        return isUnmetered;
    }

    /**
     * For example, isConnected() true and isMetered() false gives false, so matched work may run.
     */
    @Override
    public boolean isSatisfied(@NonNull NetworkState value) {
        // Constrained while disconnected or on a metered connection.
        return !value.isConnected() || value.isMetered();
    }
}

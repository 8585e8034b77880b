/*
 * Constraint controller for work that needs a network that is not roaming, fed by the shared
 * network state tracker. matches picks specs whose required network type is NOT_ROAMING.
 * isSatisfied returns true, meaning the work stays constrained, unless the network is connected
 * and, from API 24, also not roaming.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import androidx.work.Logger;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    /**
     * Log tag used for the debug message below API 24.
     */
    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        super(androidx.work.impl.constraints.trackers.Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean matches(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isSatisfied(@NonNull NetworkState value) {
        // Below API 24 every evaluation logs the warning and only isConnected() decides. From 24 on, work
        // may run only when isConnected() and isNotRoaming() both hold.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !value.isConnected();
        }
        // For example, connected while roaming gives true, so matched work stays blocked;
        // connected and not roaming gives false.
        return !(value.isConnected() && value.isNotRoaming());
    }
}

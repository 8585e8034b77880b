package constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import n2.h_2;
import work.constraints.b_2;
import w2.p_2;
import app.threading.a_2;

public class NetworkNotRoamingController extends ConstraintController<b_2> {
    public static final String TAG = h_2.f("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(@NonNull Context context, @NonNull a_2 taskExecutor) {
        super(u2.g_2.c(context, taskExecutor).d());
    }

    @Override
    public boolean matches(@NonNull p_2 workSpec) {
        return workSpec.j.b() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isSatisfied(@NonNull b_2 value) {
        // Below API 24 every evaluation logs the warning and only a() decides. From 24 on, work
        // may run only when a() and c() both hold.
        if (Build.VERSION.SDK_INT < 24) {
            h_2.c().a(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !value.a();
        }
        return !(value.a() && value.c());
    }
}

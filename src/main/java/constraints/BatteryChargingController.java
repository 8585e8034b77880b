package constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import w2.p_2;
import app.threading.a_2;

public class BatteryChargingController extends ConstraintController<Boolean> {

    public BatteryChargingController(@NonNull Context context, @NonNull a_2 taskExecutor) {
        super(u2.g_2.c(context, taskExecutor).b());
    }

    @Override
    public boolean matches(@NonNull p_2 workSpec) {
        // Only specs for which j.f() is true have their ids tracked by this controller.
        return workSpec.j.f();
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

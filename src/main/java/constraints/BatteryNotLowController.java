package constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import w2.p_2;
import app.threading.a_2;

public class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(@NonNull Context context, @NonNull a_2 taskExecutor) {
        super(u2.g_2.c(context, taskExecutor).a());
    }

    /**
     * Only specs for which j.g() is true have their ids tracked by this controller.
     */
    @Override
    public boolean matches(@NonNull p_2 workSpec) {
        return workSpec.j.g();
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

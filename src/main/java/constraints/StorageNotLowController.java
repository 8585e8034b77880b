package constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import w2.p_2;
import app.threading.a_2;

public class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(@NonNull Context context, @NonNull a_2 taskExecutor) {
        super(u2.g_2.c(context, taskExecutor).e());
    }

    @Override
    public boolean matches(@NonNull p_2 workSpec) {
        // Only specs for which j.i() is true have their ids tracked by this controller.
        return workSpec.j.i();
    }

    /**
     * True holds matched work back; the base class reports onConstraintNotMet.
     */
    @Override
    public boolean isSatisfied(@NonNull Boolean value) {
        // Constrained while storage is low.
        return !value;
    }
}

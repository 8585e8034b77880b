package constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import work.constraints.b_2;
import w2.p_2;
import app.threading.a_2;

public class NetworkUnmeteredController extends ConstraintController<b_2> {

    public NetworkUnmeteredController(@NonNull Context context, @NonNull a_2 taskExecutor) {
        super(u2.g_2.c(context, taskExecutor).d());
    }

    @Override
    public boolean matches(@NonNull p_2 workSpec) {
        boolean isUnmetered = workSpec.j.b() == NetworkType.UNMETERED;
        // TEMPORARILY_UNMETERED specs are tracked only on API 30 and above; below that this
        // controller ignores them.
        if (Build.VERSION.SDK_INT >= 30 && workSpec.j.b() == NetworkType.TEMPORARILY_UNMETERED) {
            return true;
        }
        return isUnmetered;
    }

    /**
     * For example, a() true and b() false gives false, so matched work may run.
     */
    @Override
    public boolean isSatisfied(@NonNull b_2 value) {
        // Constrained while disconnected or on a metered connection.
        return !value.a() || value.b();
    }
}

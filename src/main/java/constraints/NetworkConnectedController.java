package constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import work.constraints.b_2;
import w2.p_2;
import app.threading.a_2;

public class NetworkConnectedController extends ConstraintController<b_2> {

    public NetworkConnectedController(@NonNull Context context, @NonNull a_2 taskExecutor) {
        super(u2.g_2.c(context, taskExecutor).d());
    }

    @Override
    public boolean matches(@NonNull p_2 workSpec) {
        return workSpec.j.b() == NetworkType.CONNECTED;
    }

    /**
     * Below API 26 only a() decides. From 26 on, the result is true unless a() and d() both hold,
     * so a() true with d() false gives true.
     */
    @Override
    public boolean isSatisfied(@NonNull b_2 value) {
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 on, a connection only counts when d() holds as well.
            return !(value.a() && value.d());
        }
        else {
            return !value.a();
        }
    }
}

/*
 * Exposes one flag, built once in the static initializer for the
 * measurement.remove_app_background.client key with a default of false; isClientEnabled returns
 * true without consulting it.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.e2_2;

public final class RemoveBackgroundFlag implements FlagProvider {
    public static final e2_2 removeBackgroundFlag;

    static {
        c2_2 factory = new c2_2(PackageUtil.forPackage("com.google.android.gms.measurement"));
        removeBackgroundFlag = factory.b().a().f(
                "measurement.remove_app_background.client", false);
    }

    /**
     * Casts the result of b() to Boolean and unboxes it, so a null result throws
     * NullPointerException.
     */
    @Override
    public final boolean isRemoveBackgroundEnabled() {
        return ((Boolean) removeBackgroundFlag.b()).booleanValue();
    }

    @Override
    public final boolean isClientEnabled() {
        return true;
    }
}

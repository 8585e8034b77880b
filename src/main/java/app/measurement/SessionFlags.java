/*
 * Supplies session-related settings from flags built once in the static block, each under a
 * "measurement.client.sessions" name with the value true. isSupported always returns true, and
 * checkOnResetAndEnable reads the one flag that is kept.
 */
package app.measurement;

public final class SessionFlags implements SessionFlagSource {
    public static final com.google.android.gms.internal.measurement.e2_2 checkOnResetFlag;

    static {
        com.google.android.gms.internal.measurement.c2_2 factory = new com.google.android.gms.internal.measurement.c2_2(PackageUtil.forPackage("com.google.android.gms.measurement")).a();
        checkOnResetFlag = factory.f("measurement.client.sessions.check_on_reset_and_enable2", true);
        // These two flags are created but not stored. Only the check-on-reset flag is read by this
        // class.
        factory.f("measurement.client.sessions.check_on_startup", true);
        factory.f("measurement.client.sessions.start_session_before_view_screen", true);
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean checkOnResetAndEnable() {
        return ((Boolean) checkOnResetFlag.b()).booleanValue();
    }
}

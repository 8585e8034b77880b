/*
 * Reports whether the click-identifier control setting is on. The setting is built once, in the
 * static field, from a flag factory scoped to the "com.google.android.gms.measurement" package,
 * and isEnabled reads it on every call.
 */
package app.measurement;

public final class ClickIdentifierFlag implements ToggleFlag {
    /**
     * Built with the name "measurement.service.click_identifier_control" and the value false.
     */
    public static final com.google.android.gms.internal.measurement.e2_2 clickIdentifierControlFlag = new com.google.android.gms.internal.measurement.c2_2(PackageUtil.forPackage("com.google.android.gms.measurement")).a().f("measurement.service.click_identifier_control", false);

    @Override
    public final boolean isEnabled() {
        return ((Boolean) clickIdentifierControlFlag.b()).booleanValue();
    }
}

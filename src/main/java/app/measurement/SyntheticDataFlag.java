/*
 * Reports whether the "measurement.collection.synthetic_data_mitigation" setting, built with the
 * value false, is on. The setting is created once in the static field, and isEnabled reads it on
 * every call.
 */
package app.measurement;

public final class SyntheticDataFlag implements BooleanSwitch {
    public static final com.google.android.gms.internal.measurement.e2_2 syntheticDataMitigationFlag = new com.google.android.gms.internal.measurement.c2_2(PackageUtil.forPackage("com.google.android.gms.measurement")).a().f("measurement.collection.synthetic_data_mitigation", false);

    @Override
    public final boolean isEnabled() {
        return ((Boolean) syntheticDataMitigationFlag.b()).booleanValue();
    }
}

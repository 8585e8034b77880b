/*
 * Same pattern as ExperimentGate, for a FeatureGateSource: the source is wrapped by Providers.wrap
 * and Providers.memoize in the shared INSTANCE, and each static method forwards one FlagValues
 * query through it.
 */
package app.measurement;

public final class FeatureGate2 implements ConfigProvider {
    public static final FeatureGate2 INSTANCE = new FeatureGate2();
    public final ConfigProvider delegate;

    public FeatureGate2() {
        delegate = Providers.memoize(Providers.wrap(new FeatureGateSource()));
    }

    public static boolean initialize() {
        INSTANCE.getValues().initialize();
        // The boolean from FlagValues.initialize is not returned; this method returns true
        // whenever that call completes.
        return true;
    }

    @Override
    public final FlagValues getValues() {
        // The cast throws ClassCastException if the delegate yields anything but FlagValues.
        return (FlagValues) delegate.getValues();
    }

    public static boolean isSwitchOn() {
        return INSTANCE.getValues().isSwitchOn();
    }

    public static boolean isFlagEnabled() {
        return INSTANCE.getValues().isFlagEnabled();
    }

    public static boolean isOptionEnabled() {
        return INSTANCE.getValues().isOptionEnabled();
    }

    public static boolean isAltOptionEnabled() {
        return INSTANCE.getValues().isAltOptionEnabled();
    }

}

/*
 * Gives static access to a GateFlags value through one shared instance. The constructor wraps a
 * GateFlagValues in Providers.ofInstance and then in Providers.memoize, and the static methods
 * read it through get.
 */
package app.measurement;

public final class FeatureGate implements ConfigProvider {
    public static final FeatureGate INSTANCE = new FeatureGate();
    public final ConfigProvider provider;

    public FeatureGate() {
        ConfigProvider wrapped = Providers.ofInstance(new GateFlagValues());
        this.provider = Providers.memoize(wrapped);
    }

    public static boolean initialize() {
        ((GateFlags) INSTANCE.get()).isSupported();
        return true;
    }

    public static boolean isEnabled() {
        return ((GateFlags) INSTANCE.get()).isEnabled();
    }

    @Override
    public final GateFlags get() {
        return (GateFlags) this.provider.get();
    }
}

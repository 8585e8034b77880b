/*
 * Gives static access to a FeatureFlag through one shared instance. FeatureFlagValues is wrapped
 * in Providers.ofInstance and then Providers.memoize, and isEnabled reads the flag through get.
 */
package app.measurement;

public final class ProviderHolder implements ConfigProvider {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final ConfigProvider provider;

    public ProviderHolder() {
        ConfigProvider wrapped = Providers.ofInstance(new FeatureFlagValues());
        this.provider = Providers.memoize(wrapped);
    }

    public static boolean isEnabled() {
        return ((FeatureFlag) INSTANCE.get()).isEnabled();
    }

    @Override
    public final FeatureFlag get() {
        return (FeatureFlag) this.provider.get();
    }
}

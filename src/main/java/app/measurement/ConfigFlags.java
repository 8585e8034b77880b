/*
 * Gives static access to ConfigValues through the shared INSTANCE, whose delegate wraps
 * ConfigSource with ProviderUtil.ofInstance and then ProviderUtil.memoize; each static method
 * reads one value from INSTANCE.getConfig().
 */
package app.measurement;

public final class ConfigFlags implements ConfigProvider {
    public static final ConfigFlags INSTANCE = new ConfigFlags();

    public final ConfigProvider delegate;

    public ConfigFlags() {
        ConfigProvider base = ProviderUtil.ofInstance(new ConfigSource());
        this.delegate = ProviderUtil.memoize(base);
    }

    // Reads the flag but always reports true.
    public static boolean enable() {
        INSTANCE.getConfig().isEnabled();
        return true;
    }

    public static boolean isFlagEnabled() {
        return INSTANCE.getConfig().isFlagEnabled();
    }

    public static boolean isActive() {
        return INSTANCE.getConfig().isActive();
    }

    /**
     * Casts the delegate's result, so an object that is not ConfigValues fails here with
     * ClassCastException.
     */
    @Override
    public final ConfigValues getConfig() {
        return (ConfigValues) delegate.getConfig();
    }
}

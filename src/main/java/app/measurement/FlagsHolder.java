/*
 * Holds a shared singleton that serves flag objects through a provider chain: one DefaultFlags
 * instance is wrapped by Providers.ofInstance and then Providers.memoize. The static helpers read
 * their flags from that singleton.
 */
package app.measurement;

public final class FlagsHolder implements ConfigProvider {
    public static final FlagsHolder INSTANCE = new FlagsHolder();
    public final ConfigProvider delegate;

    public FlagsHolder() {
        DefaultFlags defaultFlags = new DefaultFlags();
        ConfigProvider instanceProvider = Providers.ofInstance(defaultFlags);
        this.delegate = Providers.memoize(instanceProvider);
    }

    @Override
    public final ClientFlags getFlags() {
        // The provider's result is cast, so anything other than a ClientFlags throws
        // ClassCastException here.
        return (ClientFlags) delegate.getFlags();
    }

    public static boolean enableFeature() {
        // The result of check is discarded, and the method returns true whenever check returns
        // normally.
        FlagsHolder.INSTANCE.getFlags().check();
        return true;
    }

    public static boolean isFeatureEnabled() {
        return FlagsHolder.INSTANCE.getFlags().isEnabled();
    }
}

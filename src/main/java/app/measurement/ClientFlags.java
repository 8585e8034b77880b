/*
 * Gives static access to a ClientConfig through the shared INSTANCE, whose delegate wraps
 * ClientConfigSource with ProviderUtil.ofInstance and then ProviderUtil.memoize; isEnabled reads
 * check() from that config.
 */
package app.measurement;

public final class ClientFlags implements ConfigProvider {
    public static final ClientFlags INSTANCE = new ClientFlags();

    public final ConfigProvider delegate;

    public ClientFlags() {
        ConfigProvider base = ProviderUtil.ofInstance(new ClientConfigSource());
        this.delegate = ProviderUtil.memoize(base);
    }

    public static boolean isEnabled() {
        return INSTANCE.getConfig().check();
    }

    @Override
    public final ClientConfig getConfig() {
        return (ClientConfig) delegate.getConfig();
    }
}

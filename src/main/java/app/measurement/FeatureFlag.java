package app.measurement;

/**
 * Interface with one method, isEnabled, whose result ProviderHolder.isEnabled returns.
 */
public interface FeatureFlag {
    boolean isEnabled();
}

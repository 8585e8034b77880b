/*
 * Process-wide access to an ExperimentFlagsSource, which is wrapped by Providers.wrap and then
 * Providers.memoize when INSTANCE is created; isEnabled reads the FlagState through that shared
 * delegate.
 */
package app.measurement;

public final class ExperimentFlags implements ConfigProvider {
  public static final ExperimentFlags INSTANCE = new ExperimentFlags();
  public final ConfigProvider delegate;

  public ExperimentFlags() {
    this.delegate = Providers.memoize(Providers.wrap(new ExperimentFlagsSource()));
  }

  @Override
  public final FlagState getValues() {
    return (FlagState) this.delegate.getValues();
  }

  public static boolean isEnabled() {
    return INSTANCE.getValues().isEnabled();
  }
}

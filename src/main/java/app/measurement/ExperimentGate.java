/*
 * Process-wide access to an ExperimentGateSource, wrapped by Providers.wrap and then
 * Providers.memoize in the shared INSTANCE; every static method goes through INSTANCE and forwards
 * one query to the ExperimentValues the delegate returns.
 */
package app.measurement;

public final class ExperimentGate implements ConfigProvider {
  public final static ExperimentGate INSTANCE = new ExperimentGate();
  public final ConfigProvider delegate;

  public ExperimentGate() {
    this.delegate = Providers.memoize(Providers.wrap(new ExperimentGateSource()));
  }

  public static boolean initialize() {
    INSTANCE.getValues().initialize();
    // Returns true once getValues().initialize() completes without throwing.
    return true;
  }

  @Override
  public final ExperimentValues getValues() {
    // The cast throws ClassCastException if the delegate yields anything but ExperimentValues.
    return (ExperimentValues) this.delegate.getValues();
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

}

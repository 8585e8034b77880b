/*
 * The five boolean queries that FeatureGate2 forwards, initialize among them.
 */
package app.measurement;

public interface FlagValues {
    boolean isFlagEnabled();
    boolean isOptionEnabled();
    boolean initialize();
    boolean isSwitchOn();
    boolean isAltOptionEnabled();
}

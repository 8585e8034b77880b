/*
 * Interface for a yes-or-no switch with one method, isEnabled, implemented by SyntheticDataFlag.
 */
package app.measurement;

public interface BooleanSwitch {
    boolean isEnabled();
}

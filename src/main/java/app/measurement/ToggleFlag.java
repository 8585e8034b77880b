/*
 * Interface with one method, isEnabled, implemented by ClickIdentifierFlag.
 */
package app.measurement;

public interface ToggleFlag {
    boolean isEnabled();
}

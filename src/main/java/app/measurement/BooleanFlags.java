/*
 * Read-only contract for three separate boolean states, each reported by the implementing class.
 */
package app.measurement;

public interface BooleanFlags {
    boolean isEnabled();
    boolean isActive();
    boolean isReady();
}

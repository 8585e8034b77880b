/*
 * Two boolean queries: whether the source is enabled and whether it has a default.
 */
package app.measurement;

public interface FlagSource {
    boolean isEnabled();

    boolean hasDefault();
}

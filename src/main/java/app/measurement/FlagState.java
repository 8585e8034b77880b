/*
 * Single boolean query, read by ExperimentFlags.isEnabled through its delegate.
 */
package app.measurement;

public interface FlagState {
  boolean isEnabled();
}

/*
 * Final, empty subclass of FlagDefaultsBase; all behavior comes from the base class.
 */
package app.measurement;

public final class DefaultFlags extends FlagDefaultsBase {
}

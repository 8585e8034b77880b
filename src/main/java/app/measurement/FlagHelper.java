/*
 * Empty final class with no members beyond the default constructor.
 */
package app.measurement;

public final class FlagHelper {
}

/*
 * Declares an empty final class with no fields or methods.
 */
package app.connection;

public final class EmptyHolder {
}

/*
 * Empty class with no fields or methods.
 */
package app.fcm;

public class Placeholder {
}

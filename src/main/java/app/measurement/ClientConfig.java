/*
 * Declares a single boolean check method for implementations to supply.
 */
package app.measurement;

public interface ClientConfig {
    boolean check();
}

/*
 * Marker interface with no methods; NullVerifier implements it.
 */
package app.measurement;

public interface ValueProducer {
}

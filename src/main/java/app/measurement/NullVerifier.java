/*
 * ValueProducer with no members; its public constructor takes a Marker and does nothing with it.
 */
package app.measurement;

public final class NullVerifier implements ValueProducer {
  private NullVerifier() {
  }

  public NullVerifier(Marker marker) {
  }
}

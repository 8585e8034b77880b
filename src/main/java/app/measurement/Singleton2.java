/*
 * Single shared instance with a private constructor and no state.
 */
package app.measurement;

public final class Singleton2 {
  public static final Singleton2 INSTANCE = new Singleton2();

  private Singleton2() {
  }
}

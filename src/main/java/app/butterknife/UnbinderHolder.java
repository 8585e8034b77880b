package app.butterknife;

import butterknife.Unbinder;

public final class UnbinderHolder {
  // Reads Unbinder.EMPTY so that Unbinder is loaded together with this class.
  static {
    Unbinder unbinder = Unbinder.EMPTY;
  }

  /**
   * Runs release(), so initializing clears the same state release() does.
   */
  public static void initialize() {
    release();
  }

  /**
   * Empty on purpose; initialize() relies on it being callable at any time.
   */
  public static void release() {

  }
}

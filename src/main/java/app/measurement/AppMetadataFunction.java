/*
 * Exposes a Callable as the "internal.appMetadata" function: each execute call runs the Callable
 * again, ignores the context and arguments, and passes the result through ValueConverter.
 */
package app.measurement;

import java.util.List;
import java.util.concurrent.Callable;

public final class AppMetadataFunction extends FilterListAdapter {
  public final Callable callable;

  public AppMetadataFunction(String str, Callable callable) {

    super("internal.appMetadata");
    this.callable = callable;
  }

  @Override
  public final Value execute(
      EvalContext context, List list) {
    // Any Exception from the Callable or from the conversion yields Value.UNDEFINED instead of
    // propagating.
    try {
      return ValueConverter.convert(this.callable.call());
    } catch (Exception e) {
      return Value.UNDEFINED;
    }
  }
}

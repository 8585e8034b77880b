/*
 * g3_2 builder started from r1_2.E(); both constructors pass that same seed, and the public one
 * does not read its ExtraArgs.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.r1_2;

public final class EventBuilder2 extends g3_2 implements
    MessageBuilder {

  private EventBuilder2() {
    super(r1_2.E());
  }

  public EventBuilder2(ExtraArgs args) {
    super(r1_2.E());
  }

}

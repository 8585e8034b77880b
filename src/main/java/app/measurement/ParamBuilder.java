/*
 * Fluent builder for a q1_2 message created by q1_2.H(): every setter or clearer calls r() first,
 * then a static q1_2 method on this.b, and returns this so calls chain, e.g.
 * builder.setName("n").setLong(5L). Keep the same r()-then-q1_2 order in new mutators.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.q1_2;

public final class ParamBuilder extends g3_2 implements MessageBuilder {
  private ParamBuilder() {

    super(q1_2.H());
  }

  public final ParamBuilder setName(String name) {
    r();
    q1_2.M((q1_2) this.b, name);
    return this;
  }

  public final ParamBuilder clearFlag() {
    r();
    q1_2.R((q1_2) this.b);
    return this;
  }

  public final ParamBuilder clearValue() {
    r();
    q1_2.P((q1_2) this.b);
    return this;
  }

  public final ParamBuilder clearDouble() {
    r();
    q1_2.N((q1_2) this.b);
    return this;
  }

  public final ParamBuilder setDouble(double value) {
    r();
    q1_2.Q((q1_2) this.b, value);
    return this;
  }

  public final ParamBuilder setLong(long value) {
    r();
    q1_2.O((q1_2) this.b, value);
    return this;
  }

  public final ParamBuilder setString(String value) {
    r();
    q1_2.L((q1_2) this.b, value);
    return this;
  }

  public final ParamBuilder setTimestamp(long timestamp) {
    r();
    q1_2.K((q1_2) this.b, timestamp);
    return this;
  }

  /**
   * Public entry point; the marker argument is neither read nor stored.
   */
  public ParamBuilder(BuilderMarker marker) {
    super(q1_2.H());
  }
}

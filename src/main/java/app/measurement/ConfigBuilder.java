/*
 * Builds a g1_2 message step by step, starting from g1_2.G(). Each setter calls r() before writing
 * into the message held in b, then returns the builder so calls can be chained. Both constructors
 * start from the same value, so the tag argument only gives code outside the class a way to create
 * a builder.
 */
package app.measurement;

public final class ConfigBuilder extends com.google.android.gms.internal.measurement.g3_2 implements MessageBuilder {
    private ConfigBuilder() {
        super(com.google.android.gms.internal.measurement.g1_2.G());
    }

    public final ConfigBuilder setSampleRate(int sampleRate) {
        // r() runs before each write, so the write lands on whatever message r() leaves in b.
        r();
        com.google.android.gms.internal.measurement.g1_2.H((com.google.android.gms.internal.measurement.g1_2) this.b, sampleRate);
        return this;
    }

    public final ConfigBuilder setTimeoutMillis(long timeoutMillis) {
        r();
        com.google.android.gms.internal.measurement.g1_2.I((com.google.android.gms.internal.measurement.g1_2) this.b, timeoutMillis);
        return this;
    }

    public ConfigBuilder(ConfigBuilderTag tag) {
        super(com.google.android.gms.internal.measurement.g1_2.G());
    }
}

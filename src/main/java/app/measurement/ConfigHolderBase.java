/*
 * Abstract h3_2 subclass usable as a MessageBuilder, holding an e3_2 taken from e3_2.a() when each
 * instance is built.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.h3_2;

public abstract class ConfigHolderBase extends h3_2 implements MessageBuilder {
    public final e3_2 extensions = e3_2.a();
}

/*
 * Builds an n1_2 message started from n1_2.E(); setEvent calls r() first, then stores an
 * EventConfig's p() result, cast to i1_2, through n1_2.F.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.n1_2;

public final class ExtensionBuilder
    extends g3_2
    implements MessageBuilder {

    private ExtensionBuilder() {
        super(n1_2.E());
    }

    public ExtensionBuilder(BuilderToken token) {
        super(n1_2.E());
    }

    public final ExtensionBuilder setEvent(EventConfig config) {
        r();
        n1_2.F((n1_2) b, (i1_2) config.p());
        return this;
    }
}

/*
 * Abstract subclass of zac that passes its int to zac's constructor and requires subclasses to
 * answer supports and getRequiredFeatures for a zabl holder.
 */
package app.connection;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.zabl;
import com.google.android.gms.common.api.internal.zac;

public abstract class FeatureChecker extends zac {
    public FeatureChecker(int i4) {
        super(i4);
    }

    public abstract boolean supports(zabl<?> clientHolder);

    public abstract Feature[] getRequiredFeatures(zabl<?> clientHolder);
}

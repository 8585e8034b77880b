package app.connection;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.r_2;
import com.google.android.gms.common.api.internal.z_2;

/**
 * Base for checks that decide whether a client holder can serve a call and which features it
 * needs.
 */
public abstract class FeatureChecker extends z_2 {
    public FeatureChecker(int i4) {
        super(i4);
    }

    public abstract boolean supports(r_2<?> clientHolder);

    public abstract Feature[] getRequiredFeatures(r_2<?> clientHolder);
}

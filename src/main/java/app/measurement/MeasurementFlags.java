/*
 * Calls a c2_2 built from PackageUtil.forPackage and a() four times in a static block and exposes
 * only the campaign flag.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.e2_2;

public final class MeasurementFlags implements FlagProvider {
    public static final e2_2 isDeepLinkCampaignEnabled;
    static {
        c2_2 flags =
                new c2_2(PackageUtil.forPackage("com.google.android.gms.measurement")).a();

        flags.f("measurement.sdk.collection.enable_extend_user_property_size", true);
        flags.f("measurement.sdk.collection.last_deep_link_referrer2", true);
        // Of the four calls, only the third f result is kept; the other results are discarded.
        isDeepLinkCampaignEnabled =
                flags.f("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
        flags.d("measurement.id.sdk.collection.last_deep_link_referrer2", 0L);
    }

    @Override
    public final boolean isDeepLinkCampaignEnabled() {
        // Casts the result of b() to Boolean and unboxes it, so a null or non-Boolean value
        // throws.
        return (Boolean) isDeepLinkCampaignEnabled.b();
    }
}

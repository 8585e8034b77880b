/*
 * Reads a VersionedParcelable stored in a Bundle, where it is wrapped in a ParcelImpl, and returns
 * the unwrapped object, or null when it cannot be read.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

public class ParcelBundleUtils {
    private ParcelBundleUtils() {}

    public static <T extends VersionedParcelable> T unwrap(Parcelable parcelable) {
        // instanceof is false for null, so a missing parcelable throws here just as a Parcelable
        // of any other type does.
        if (!(parcelable instanceof ParcelImpl)) {
            throw new IllegalArgumentException("Invalid parcel");
        }
        return ((ParcelImpl) parcelable).getVersionedParcel();
    }

    public static <T extends VersionedParcelable> T readFromBundle(Bundle bundle, String key) {
        try {
            Bundle innerBundle = (Bundle) bundle.getParcelable(key);
            if (innerBundle == null) {
                return null;
            }
            // Setting this class's loader first lets the inner read rebuild the ParcelImpl.
            innerBundle.setClassLoader(ParcelBundleUtils.class.getClassLoader());
            return unwrap(innerBundle.getParcelable("a"));
        } catch (RuntimeException e) {
            return null;
        }
    }
}

/*
 * Rebuilds a StringToIntConverter from a Parcel by reading entries until the data position reaches
 * the bound read first. An entry with value 1 sets versionCode, 2 yields a list built with
 * zac.CREATOR, and any other value goes to H. The version and list are then handed to the
 * StringToIntConverter constructor.
 */
package app.server.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;

import java.util.ArrayList;

/** A Parcelable creator for StringToIntConverter. */
public final class StringToIntConverterCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(android.os.Parcel parcel) {
        int end = SafeParcelReader.I(parcel);
        int versionCode = 0;
        // Stays null when no entry with value 2 occurs. If a value repeats, the later read
        // overwrites the earlier one, as it does for versionCode.
        ArrayList entries = null;
        while (parcel.dataPosition() < end) {
            int i = SafeParcelReader.B(parcel);
            int u = SafeParcelReader.u(i);
            if (u == 1) {
                versionCode = SafeParcelReader.D(parcel, i);
            } else if (u != 2) {
                SafeParcelReader.H(parcel, i);
            } else {
                entries = SafeParcelReader.s(parcel, i, zac.CREATOR);
            }
        }
        SafeParcelReader.t(parcel, end);
        return new StringToIntConverter(versionCode, entries);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringToIntConverter[i];
    }
}

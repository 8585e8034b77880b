/*
 * Rebuilds a zaa from a Parcel by looping until the data position reaches the bound read first.
 * Each entry is routed by the value u gives: 1 fills versionCode, 2 reads a StringToIntConverter
 * through that class's CREATOR, and any other value goes to H. Both results then go to the zaa
 * constructor.
 */
package app.server.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;

/** A Parcelable creator for {@link zaa}. */
public final class ConverterWrapperCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(android.os.Parcel parcel) {
        int end = SafeParcelReader.I(parcel);
        int versionCode = 0;
        // Stays null if no entry with value 2 appears, and is passed to zaa that way.
        StringToIntConverter converter = null;
        while (parcel.dataPosition() < end) {
            int i = SafeParcelReader.B(parcel);
            int u = SafeParcelReader.u(i);
            if (u == 1) {
                versionCode = SafeParcelReader.D(parcel, i);
            } else if (u != 2) {
                SafeParcelReader.H(parcel, i);
            } else {
                converter = SafeParcelReader.n(parcel, i, StringToIntConverter.CREATOR);
            }
        }
        SafeParcelReader.t(parcel, end);
        return new zaa(versionCode, converter);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zaa[i];
    }
}

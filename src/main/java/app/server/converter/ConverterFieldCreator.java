/*
 * Rebuilds a zac from a Parcel by looping until the parcel's data position reaches the bound that
 * SafeParcelReader.I returns at the start. Each entry is routed by the value u gives: 1 sets
 * versionCode, 2 sets text, 3 sets i, and any other value goes to H. The three values then go to
 * the zac constructor.
 */
package app.server.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.zac;

/** A Parcelable creator for {@link zac}. */
public final class ConverterFieldCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.I(parcel);
        // Any value whose entry never appears keeps its default: versionCode and i stay 0, and
        // text stays null.
        int versionCode = 0;
        String text = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int i2 = SafeParcelReader.B(parcel);
            int u = SafeParcelReader.u(i2);
            if (u == 1) {
                versionCode = SafeParcelReader.D(parcel, i2);
            } else if (u == 2) {
                text = SafeParcelReader.o(parcel, i2);
            } else if (u != 3) {
                SafeParcelReader.H(parcel, i2);
            } else {
                i = SafeParcelReader.D(parcel, i2);
            }
        }
        SafeParcelReader.t(parcel, end);
        return new zac(versionCode, text, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zac[i];
    }
}

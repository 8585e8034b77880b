/*
 * Holds a single string key that Gson reads from the JSON "key" and that a Parcel carries as one
 * string. This lets the filter travel between screens inside a Tab's filters list.
 */
package co.classplus.app.data.model.studentprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API: one filter a profile tab offers, named by its key; Gson fills it. */
public class SubTabFilter implements Parcelable {

    @Expose @SerializedName("key") private String key;

    public String getKey() { return key; }

    protected SubTabFilter(Parcel in) {
        key = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Tab passes this CREATOR to createTypedArrayList to rebuild its filters list from a Parcel.
     */
    public static final Creator<SubTabFilter> CREATOR = new Creator<SubTabFilter>() {
        @Override
        public SubTabFilter createFromParcel(Parcel in) {
            return new SubTabFilter(in);
        }

        @Override
        public SubTabFilter[] newArray(int size) {
            return new SubTabFilter[size];
        }
    };
}

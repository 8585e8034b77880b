/*
 * Carries one permission key and its status between screens as a Parcelable, built either by Gson
 * from JSON or by the public constructor. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, key then status.
 */
package co.classplus.app.data.model.videostore.overview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API: one resell permission of a course and whether it is on; Gson fills it. */
public class ResellPermissionModel implements Parcelable {

    @Expose @SerializedName("key") private String key;
    @Expose @SerializedName("status") private Integer status;

    public String getKey() { return key; }
    public Integer getStatus() { return status; }

    public ResellPermissionModel(String key, Integer status) {
        this.key = key;
        this.status = status;
    }

    protected ResellPermissionModel(Parcel in) {
        key = in.readString();
        // readValue with the Integer class loader restores a null status as null, matching the
        // writeValue call.
        status = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeValue(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up CREATOR by name to rebuild the object, and newArray sizes the arrays for
     * typed lists.
     */
    public static final Creator<ResellPermissionModel> CREATOR = new Creator<ResellPermissionModel>() {
        @Override
        public ResellPermissionModel createFromParcel(Parcel in) {
            return new ResellPermissionModel(in);
        }

        @Override
        public ResellPermissionModel[] newArray(int size) {
            return new ResellPermissionModel[size];
        }
    };
}

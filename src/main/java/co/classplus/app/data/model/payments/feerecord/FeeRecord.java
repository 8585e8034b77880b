/*
 * Holds a fee record's id, filled by Gson from "id", and passes it between Android components as a
 * Parcelable that writes and reads just that one int.
 */
package co.classplus.app.data.model.payments.feerecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A student's fee record (the instalments screen opens it by id); Gson fills it. */
public class FeeRecord implements Parcelable {

    @Expose @SerializedName("id") private int id;

    /**
     * No-argument constructor, which Gson uses to create the object before it sets the id.
     */
    public FeeRecord() {
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    /**
     * Reads back the one int that writeToParcel writes, so the two must change together.
     */
    protected FeeRecord(Parcel in) {
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeeRecord> CREATOR = new Creator<FeeRecord>() {
        @Override
        public FeeRecord createFromParcel(Parcel in) {
            return new FeeRecord(in);
        }

        @Override
        public FeeRecord[] newArray(int size) {
            return new FeeRecord[size];
        }
    };
}

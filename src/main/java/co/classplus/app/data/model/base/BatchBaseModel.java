/*
 * Gson fills this batch model, and it is also Parcelable, so it can move in Intents and Bundles.
 * The Parcel constructor and writeToParcel handle the four fields in one order: id, code, name,
 * owner. The two must change together, because a field added to one and not the other shifts every
 * read that follows.
 */
package co.classplus.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A batch as lists name it: its id, code and name. */
public class BatchBaseModel implements Parcelable {

    @Expose @SerializedName("batchId") private int batchId;
    @Expose @SerializedName("batchCode") private String batchCode;
    @Expose @SerializedName("name") private String name;
    /**
     * ownerId has a getter but no setter, so it is set only by Gson or from a parcel.
     */
    @Expose @SerializedName("ownerId") private int ownerId;

    public int getBatchId() { return batchId; }
    public void setBatchId(int batchId) { this.batchId = batchId; }
    public String getBatchCode() { return batchCode; }
    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getOwnerId() { return ownerId; }

    public BatchBaseModel() {
    }

    protected BatchBaseModel(Parcel in) {
        // Reads in the order writeToParcel writes: int, string, string, int.
        batchId = in.readInt();
        batchCode = in.readString();
        name = in.readString();
        ownerId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(batchId);
        dest.writeString(batchCode);
        dest.writeString(name);
        dest.writeInt(ownerId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this field by name to rebuild a batch from a parcel; newArray gives an
     * array of nulls of the requested size.
     */
    public static final Creator<BatchBaseModel> CREATOR = new Creator<BatchBaseModel>() {
        @Override
        public BatchBaseModel createFromParcel(Parcel in) {
            return new BatchBaseModel(in);
        }

        @Override
        public BatchBaseModel[] newArray(int size) {
            return new BatchBaseModel[size];
        }
    };
}

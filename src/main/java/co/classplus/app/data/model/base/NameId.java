/*
 * Gson fills this id and name pair from lists of choices, and it also carries a local isSelected
 * flag for pickers. It can move as a Parcelable or be written as a Serializable. equals and
 * hashCode look only at id, so sets and list lookups treat two objects with the same id as one
 * choice, whatever their name or selection.
 */
package co.classplus.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An id and a name, as lists of choices carry them, with a selection flag for pickers. */
public class NameId implements Parcelable, java.io.Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Has no Gson annotations; it is set through the setters and travels in the parcel as its
     * third value.
     */
    private boolean isSelected;

    public NameId() {
    }

    public NameId(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected NameId(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // The flag travels as one byte, and any non-zero byte reads as true; writeToParcel writes
        // only 1 or 0.
        isSelected = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Sets the same flag as setSelected.
     */
    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    /** Pickers hold choices by id: two copies of one choice (one from another page) are equal. */
    @Override
    public boolean equals(Object o) {
        // For example, new NameId(3, "Maths") equals new NameId(3, "Physics"); null and objects of
        // other types fail the instanceof check and give false.
        return o instanceof NameId && ((NameId) o).id == id;
    }

    @Override
    public int hashCode() {
        // Uses the id itself as the hash, which agrees with equals, so equal choices fall into the
        // same hash bucket.
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NameId> CREATOR = new Creator<NameId>() {
        @Override
        public NameId createFromParcel(Parcel in) {
            return new NameId(in);
        }

        @Override
        public NameId[] newArray(int size) {
            return new NameId[size];
        }
    };
}

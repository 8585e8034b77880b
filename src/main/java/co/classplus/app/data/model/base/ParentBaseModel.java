/*
 * A user model with a parentId added. It reuses UserBaseModel's parcel layout and appends the
 * parent id after the user fields.
 */
package co.classplus.app.data.model.base;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A student's parent: the user's own fields and the parent id. */
public class ParentBaseModel extends UserBaseModel {

    @Expose @SerializedName("parentId") private int parentId;

    public ParentBaseModel() {
    }

    protected ParentBaseModel(Parcel in) {
        // The user fields must be read first because writeToParcel writes them first; parentId is
        // the last int in the parcel.
        super(in);
        parentId = in.readInt();
    }

    public int getParentId() { return parentId; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(parentId);
    }

    /**
     * Having its own CREATOR makes a parcelled parent come back as ParentBaseModel, with parentId,
     * and not as a plain user.
     */
    public static final Creator<ParentBaseModel> CREATOR = new Creator<ParentBaseModel>() {
        @Override
        public ParentBaseModel createFromParcel(Parcel in) { return new ParentBaseModel(in); }

        @Override
        public ParentBaseModel[] newArray(int size) { return new ParentBaseModel[size]; }
    };
}

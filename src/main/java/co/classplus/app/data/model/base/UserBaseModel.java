/*
 * Gson fills this user model, and it is Parcelable. ParentBaseModel and StudentBaseModel extend
 * it. Each subclass calls the protected Parcel constructor and super.writeToParcel before handling
 * its own id, so the nine fields here always form the head of its parcel. Changing this layout
 * therefore changes the parcel of every subclass too.
 */
package co.classplus.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The signed-in user as the server describes them. */
public class UserBaseModel implements Parcelable {

    /**
     * When a key is absent from the JSON, Gson leaves an int field at 0 and a String field at
     * null.
     */
    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("email") private String email;
    @Expose @SerializedName("mobile") private String mobile;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    @Expose @SerializedName("type") private int type;
    @Expose @SerializedName("bio") private String bio;
    @Expose @SerializedName("dob") private String dob;
    /**
     * The server sends this as an int, and it is kept as an int, not a boolean.
     */
    @Expose @SerializedName("isSubAdmin") private int isSubAdmin;

    public UserBaseModel() {
    }

    /**
     * Protected so that subclasses can read these nine fields before their own; the order must
     * match writeToParcel exactly.
     */
    protected UserBaseModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        email = in.readString();
        mobile = in.readString();
        imageUrl = in.readString();
        type = in.readInt();
        bio = in.readString();
        dob = in.readString();
        isSubAdmin = in.readInt();
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getBio() { return bio; }
    public void setBio(String bio) { this.bio = bio; }
    public String getDob() { return dob; }
    public void setDob(String dob) { this.dob = dob; }
    public int getIsSubAdmin() { return isSubAdmin; }
    public void setIsSubAdmin(int isSubAdmin) { this.isSubAdmin = isSubAdmin; }

    /**
     * Subclass overrides call this first, so the order here sets where each subclass's own field
     * sits in the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(imageUrl);
        dest.writeInt(type);
        dest.writeString(bio);
        dest.writeString(dob);
        dest.writeInt(isSubAdmin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds only the base type; subclasses declare their own CREATOR so that their extra id is
     * read back as well.
     */
    public static final Creator<UserBaseModel> CREATOR = new Creator<UserBaseModel>() {
        @Override
        public UserBaseModel createFromParcel(Parcel in) {
            return new UserBaseModel(in);
        }

        @Override
        public UserBaseModel[] newArray(int size) {
            return new UserBaseModel[size];
        }
    };
}

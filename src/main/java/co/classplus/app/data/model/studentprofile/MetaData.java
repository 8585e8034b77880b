/*
 * Gson fills it from JSON, and it travels between screens as a Parcelable. The boxed Integer
 * fields userId, type and studentId go through writeValue and readValue, so a null survives the
 * round trip. The strings use writeString and readString. The constructor reads the six values in
 * exactly the order writeToParcel writes them.
 */
package co.classplus.app.data.model.studentprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API: whose profile a profile screen shows; Gson fills it. */
public class MetaData implements Parcelable {

    @Expose @SerializedName("userId") private Integer userId;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    @Expose @SerializedName("type") private Integer type;
    @Expose @SerializedName("studentId") private Integer studentId;
    @Expose @SerializedName("mobile") private String mobile;

    public Integer getUserId() { return userId; }
    public String getName() { return name; }
    public String getImageUrl() { return imageUrl; }
    /**
     * imageUrl is the only field with a setter, so it is the one value code may change after Gson
     * fills the object.
     */
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public Integer getType() { return type; }
    public Integer getStudentId() { return studentId; }
    public String getMobile() { return mobile; }

    /**
     * The read order here must match writeToParcel field for field. For example, swapping type and
     * studentId in only one of the two methods would silently give each the other's value, since
     * both are Integer.
     */
    protected MetaData(Parcel in) {
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        imageUrl = in.readString();
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        studentId = (Integer) in.readValue(Integer.class.getClassLoader());
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeValue(type);
        dest.writeValue(studentId);
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MetaData> CREATOR = new Creator<MetaData>() {
        @Override
        public MetaData createFromParcel(Parcel in) {
            return new MetaData(in);
        }

        @Override
        public MetaData[] newArray(int size) {
            return new MetaData[size];
        }
    };
}

/*
 * Carries a recommended student in two ways: from JSON, through Gson's id and name fields, and
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the two strings in the same order.
 */
package co.classplus.app.data.model.videostore.recommendCourse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A student a course is recommended to: the student's id and name. */
public class RecommendUser implements Parcelable {

    @Expose @SerializedName("id") private String id;
    @Expose @SerializedName("name") private String name;

    public RecommendUser(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id, then name, mirroring writeToParcel. Swapping either order would silently exchange
     * the two values.
     */
    protected RecommendUser(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getId() { return id; }
    public String getName() { return name; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<RecommendUser> CREATOR = new Creator<RecommendUser>() {
        @Override
        public RecommendUser createFromParcel(Parcel in) {
            return new RecommendUser(in);
        }

        @Override
        public RecommendUser[] newArray(int size) {
            return new RecommendUser[size];
        }
    };
}

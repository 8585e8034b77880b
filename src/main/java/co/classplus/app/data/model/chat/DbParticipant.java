/*
 * Packs a chat participant into a Parcel and rebuilds it. writeToParcel writes name, userId and
 * imageUrl, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order. The setters fill an instance made with the empty constructor.
 */
package co.classplus.app.data.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

/** The person a chat window opens with: name, user id and picture (screens hand it to the chat window). */
public class DbParticipant implements Parcelable {

    private String name;
    /**
     * A plain int, so a participant whose id was never set carries 0.
     */
    private int userId;
    private String imageUrl;

    public DbParticipant() {
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    /**
     * The read order (string, int, string) must match writeToParcel, or values shift into the
     * wrong fields. A null string written is read back as null.
     */
    protected DbParticipant(Parcel in) {
        name = in.readString();
        userId = in.readInt();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(userId);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DbParticipant> CREATOR = new Creator<DbParticipant>() {
        @Override
        public DbParticipant createFromParcel(Parcel in) {
            return new DbParticipant(in);
        }

        @Override
        public DbParticipant[] newArray(int size) {
            return new DbParticipant[size];
        }
    };
}

/*
 * Holds one notification as Gson reads it from the server, and carries it between Android
 * components as a Parcelable. The parcel constructor reads back exactly the fields that
 * writeToParcel writes, in the same order, so the two must change together. Every field is an
 * object type and may be null, the read flag included.
 */
package co.classplus.app.data.model.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A notification of the notification centre: received, sent or scheduled. */
public class NotificationData implements Parcelable {

    @Expose @SerializedName("_id") private String _id;
    @Expose @SerializedName("type") private String type;
    @Expose @SerializedName("message") private String message;
    @Expose @SerializedName("notificationDate") private String notificationDate;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    @Expose @SerializedName("iconUrl") private String iconUrl;
    @Expose @SerializedName("ctaText") private String ctaText;
    @Expose @SerializedName("deeplink") private String deeplink;
    /** 0 unread, 1 read; absent for sent and scheduled notifications. */
    @Expose @SerializedName("isRead") private Integer isRead;

    /**
     * No-argument constructor, which Gson uses to create the object before it fills the fields
     * from JSON.
     */
    public NotificationData() {
    }

    protected NotificationData(Parcel in) {
        _id = in.readString();
        type = in.readString();
        message = in.readString();
        notificationDate = in.readString();
        imageUrl = in.readString();
        iconUrl = in.readString();
        ctaText = in.readString();
        deeplink = in.readString();
        // readValue pairs with writeValue below, so a null isRead comes back as null; readInt
        // would turn it into 0.
        isRead = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String get_id() { return _id; }
    public String getType() { return type; }
    public String getMessage() { return message; }
    public String getNotificationDate() { return notificationDate; }
    public String getImageUrl() { return imageUrl; }
    public String getIconUrl() { return iconUrl; }
    public String getCtaText() { return ctaText; }
    public String getDeeplink() { return deeplink; }
    public Integer getIsRead() { return isRead; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: eight strings, then the boxed read
        // flag.
        dest.writeString(_id);
        dest.writeString(type);
        dest.writeString(message);
        dest.writeString(notificationDate);
        dest.writeString(imageUrl);
        dest.writeString(iconUrl);
        dest.writeString(ctaText);
        dest.writeString(deeplink);
        dest.writeValue(isRead);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel and to create typed arrays of a
     * given size.
     */
    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel in) {
            return new NotificationData(in);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };
}

/*
 * Holds a chat message both for sending as JSON and for passing between screens in a Parcel. Gson
 * maps the fields to the keys type, message and attachmentUrl. writeToParcel and the Parcel
 * constructor carry the same three fields in one order.
 */
package co.classplus.app.data.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A chat message as it is composed: its type (1 text, 2 attachment), text and attachment URL. */
public class Message implements Parcelable {

    /**
     * The field messageType maps to the JSON key "type". It is boxed so it can stay unset, as
     * null.
     */
    @Expose @SerializedName("type") private Integer messageType;
    @Expose @SerializedName("message") private String message;
    @Expose @SerializedName("attachmentUrl") private String attachmentUrl;

    public Message() {
    }

    protected Message(Parcel in) {
        // readValue pairs with writeValue and restores a written null as null, which readInt could
        // not do. The class loader argument is what readValue needs to rebuild the value.
        messageType = (Integer) in.readValue(Integer.class.getClassLoader());
        message = in.readString();
        attachmentUrl = in.readString();
    }

    public Integer getMessageType() { return messageType; }
    public void setMessageType(Integer messageType) { this.messageType = messageType; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getAttachmentUrl() { return attachmentUrl; }
    public void setAttachmentUrl(String attachmentUrl) { this.attachmentUrl = attachmentUrl; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue, not writeInt, because messageType may be null. The order here is the
        // order the Parcel constructor reads.
        dest.writeValue(messageType);
        dest.writeString(message);
        dest.writeString(attachmentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}

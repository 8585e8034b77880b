/*
 * Describes one attached file in two halves: the server fields Gson fills (id, url, _id, fileName,
 * format, createdByName, public_id) and the device-side fields the app sets itself (localPath,
 * modifiedFileName, pathUri). Both halves travel between screens as a Parcelable, so writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package co.classplus.app.data.model.notices.history;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A file attached to a notice, homework or resource: where it is online and on the device. */
public class Attachment implements Parcelable {

    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("url") private String url;
    @Expose @SerializedName("_id") private String _id;
    @Expose @SerializedName("fileName") private String fileName;
    @Expose @SerializedName("format") private String format;
    @Expose @SerializedName("createdByName") private String createdByName;
    @Expose @SerializedName("public_id") private String public_id;
    /**
     * No SerializedName on these three: they describe the device copy and are set through their
     * setters, or, for modifiedFileName, through the four-argument constructor.
     */
    private String localPath;
    private String modifiedFileName;
    private Uri pathUri;

    /**
     * Left empty for Gson, which fills the fields after building an instance with this
     * constructor.
     */
    public Attachment() {
    }

    /** An uploaded file: its format, its URL (or storage key) and the name it is kept and shown under. */
    public Attachment(String format, String url, String modifiedFileName, String fileName) {
        this.format = format;
        this.url = url;
        this.modifiedFileName = modifiedFileName;
        this.fileName = fileName;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (id, url, fileName, format,
     * createdByName, _id, public_id, localPath, modifiedFileName, pathUri); adding or moving a
     * field on one side only shifts every later value.
     */
    protected Attachment(Parcel in) {
        id = in.readInt();
        url = in.readString();
        fileName = in.readString();
        format = in.readString();
        createdByName = in.readString();
        _id = in.readString();
        public_id = in.readString();
        localPath = in.readString();
        modifiedFileName = in.readString();
        // Uri's class loader is passed so the parcelled Uri can be rebuilt; a null pathUri written
        // by writeParcelable comes back as null.
        pathUri = in.readParcelable(Uri.class.getClassLoader());
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getUrl() { return url; }
    public String getPublic_id() { return public_id; }

    public String get_id() { return _id; }
    public void set_id(String _id) { this._id = _id; }
    public void setUrl(String url) { this.url = url; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getFormat() { return format; }
    public void setFormat(String format) { this.format = format; }
    public String getCreatedByName() { return createdByName; }
    public void setCreatedByName(String createdByName) { this.createdByName = createdByName; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getModifiedFileName() { return modifiedFileName; }
    public void setModifiedFileName(String modifiedFileName) { this.modifiedFileName = modifiedFileName; }
    public Uri getPathUri() { return pathUri; }
    public void setPathUri(Uri pathUri) { this.pathUri = pathUri; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(format);
        dest.writeString(createdByName);
        dest.writeString(_id);
        dest.writeString(public_id);
        dest.writeString(localPath);
        dest.writeString(modifiedFileName);
        // Written last so it matches the last read in the Parcel constructor; flags is passed on
        // unchanged.
        dest.writeParcelable(pathUri, flags);
    }

    @Override
    public int describeContents() {
        // 0, because none of the fields holds a file descriptor.
        return 0;
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}

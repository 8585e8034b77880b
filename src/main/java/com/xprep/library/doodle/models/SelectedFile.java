/*
 * A Parcelable holder that DoodleActivity reads from its intent, marks selected, and returns,
 * after giving edited images a new path and uri. The parcel constructor and writeToParcel must
 * stay in step, field for field.
 */
package com.xprep.library.doodle.models;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image handed to the doodle editor: its file path and uri, whether its thumbnail is the
 * highlighted one, and the edited bitmap (kept in memory only, not parcelled).
 */
public class SelectedFile implements Parcelable {

    private String filePath;
    private Uri uri;
    private boolean selected;
    /**
     * The transient keyword matters only to Java serialization. In a parcel, the bitmap is left
     * out because writeToParcel skips it.
     */
    private transient Bitmap bitmap;

    public SelectedFile(String filePath, Uri uri) {
        this.filePath = filePath;
        this.uri = uri;
    }

    /**
     * Reads in writeToParcel's order: string, then uri, then one byte. A change to either side
     * must be matched on the other.
     */
    protected SelectedFile(Parcel in) {
        filePath = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        // Any non-zero byte reads as selected.
        selected = in.readByte() != 0;
    }

    public static final Creator<SelectedFile> CREATOR = new Creator<SelectedFile>() {
        @Override
        public SelectedFile createFromParcel(Parcel in) {
            return new SelectedFile(in);
        }

        @Override
        public SelectedFile[] newArray(int size) {
            return new SelectedFile[size];
        }
    };

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Reads and writes the same field as getFilePath and setFilePath.
     */
    public String getPath() {
        return filePath;
    }

    public void setPath(String path) {
        this.filePath = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        // The flags are passed on to the uri's own parcelling.
        dest.writeParcelable(uri, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}

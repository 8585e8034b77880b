/*
 * Holds the text and the two colour strings of the note drawn under a profile section, as Gson
 * reads them. It travels in a Parcel so the note can go along with its InfoAdapterModel. The three
 * strings are written and read in the same order: text, textColor, backgroundColor.
 */
package co.classplus.app.data.model.studentprofile.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it: the note under a profile section's last field. */
public class SectionFooterData implements Parcelable {

    @SerializedName("text") private String text;
    @SerializedName("textColor") private String textColor;
    @SerializedName("backgroundColor") private String backgroundColor;

    public String getText() { return text; }
    public String getTextColor() { return textColor; }
    public String getBackgroundColor() { return backgroundColor; }

    /**
     * Reads the three strings back in write order; all three are strings, so a swapped read would
     * not fail but would put one value in another's place.
     */
    protected SectionFooterData(Parcel in) {
        text = in.readString();
        textColor = in.readString();
        backgroundColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(textColor);
        dest.writeString(backgroundColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SectionFooterData> CREATOR = new Creator<SectionFooterData>() {
        @Override
        public SectionFooterData createFromParcel(Parcel in) {
            return new SectionFooterData(in);
        }

        @Override
        public SectionFooterData[] newArray(int size) {
            return new SectionFooterData[size];
        }
    };
}

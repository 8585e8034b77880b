/*
 * Holds one section of a profile's info tab as Gson reads it, plus an expanded flag kept only on
 * the client. The whole section, with its fields and footer, can travel in a Parcel. The Parcel
 * constructor reads the values in the exact order writeToParcel writes them, and CREATOR calls
 * that constructor when Android rebuilds the object.
 */
package co.classplus.app.data.model.studentprofile.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it: one section of a profile's info tab and its fields. */
public class InfoAdapterModel implements Parcelable {

    @SerializedName("sectionId") private int sectionId;
    @SerializedName("sectionName") private String sectionName;
    @SerializedName("sectionNameToShow") private String sectionNameToShow;
    @SerializedName("isValueEditable") private int isValueEditable;
    @SerializedName("subSections") private ArrayList<InfoItemModel> subSections;
    @SerializedName("sectionFooter") private SectionFooterData sectionFooter;
    /** Whether the list shows the section opened; kept on the client. */
    private boolean isExpended;

    public int getSectionId() { return sectionId; }
    public String getSectionName() { return sectionName; }
    public String getSectionNameToShow() { return sectionNameToShow; }
    public int getIsValueEditable() { return isValueEditable; }
    public ArrayList<InfoItemModel> getSubSections() { return subSections; }
    public SectionFooterData getSectionFooter() { return sectionFooter; }
    public boolean isExpended() { return isExpended; }
    public void setExpended(boolean expended) { isExpended = expended; }

    /**
     * Reads back what writeToParcel wrote, field by field in the same order; a new field must go
     * in at the same place in both methods, or every later value is read from the wrong slot.
     */
    protected InfoAdapterModel(Parcel in) {
        sectionId = in.readInt();
        sectionName = in.readString();
        sectionNameToShow = in.readString();
        isValueEditable = in.readInt();
        // Builds each field through InfoItemModel's CREATOR, matching writeTypedList; a null list
        // written there reads back as null.
        subSections = in.createTypedArrayList(InfoItemModel.CREATOR);
        sectionFooter = in.readParcelable(SectionFooterData.class.getClassLoader());
        // The expanded flag travels as one byte, 1 for true and 0 for false, so the open state
        // survives the trip.
        isExpended = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sectionId);
        dest.writeString(sectionName);
        dest.writeString(sectionNameToShow);
        dest.writeInt(isValueEditable);
        dest.writeTypedList(subSections);
        dest.writeParcelable(sectionFooter, flags);
        dest.writeByte((byte) (isExpended ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InfoAdapterModel> CREATOR = new Creator<InfoAdapterModel>() {
        @Override
        public InfoAdapterModel createFromParcel(Parcel in) {
            return new InfoAdapterModel(in);
        }

        @Override
        public InfoAdapterModel[] newArray(int size) {
            return new InfoAdapterModel[size];
        }
    };
}

package co.classplus.app.data.model.studentprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API: one tab of a profile screen, named by its category; Gson fills it. */
public class Tab implements Parcelable {

    /**
     * Boxed, so it may be null; check before unboxing.
     */
    @Expose @SerializedName("tabCategory") private Integer tabCategory;

    public Integer getTabCategory() { return tabCategory; }

    /** The tab's kind (AppConstants.TabType: info, batches, courses, ...) and its title as shown. */
    @Expose @SerializedName("tabName") private String tabName;
    @Expose @SerializedName("tabNameToShow") private String tabNameToShow;

    public String getTabName() { return tabName; }
    public String getTabNameToShow() { return tabNameToShow; }

    /** The tab's title as shown (a sub-tab's page title). */
    @Expose @SerializedName("nameToShow") private String nameToShow;
    /** The tab's own tabs (the performance tab's test kinds), each with its category. */
    @Expose @SerializedName("subTabs") private java.util.ArrayList<Tab> subTabs;
    /** The filters the tab offers, by key (dateRange, testType, batchIdColl, courses). */
    @Expose @SerializedName("filters") private java.util.ArrayList<SubTabFilter> filters;

    public String getNameToShow() { return nameToShow; }
    public java.util.ArrayList<Tab> getSubTabs() { return subTabs; }
    public java.util.ArrayList<SubTabFilter> getFilters() { return filters; }

    /**
     * Reads in writeToParcel's order, not the declaration order: tabCategory, nameToShow, subTabs,
     * filters, tabName, tabNameToShow. Keep both lists in step.
     */
    protected Tab(Parcel in) {
        tabCategory = (Integer) in.readValue(Integer.class.getClassLoader());
        nameToShow = in.readString();
        // Sub-tabs are Tabs themselves, read with this class's own CREATOR; a null list stays
        // null.
        subTabs = in.createTypedArrayList(CREATOR);
        filters = in.createTypedArrayList(SubTabFilter.CREATOR);
        tabName = in.readString();
        tabNameToShow = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tabCategory);
        dest.writeString(nameToShow);
        // Each sub-tab writes its own sub-tabs in turn, so nesting of any depth survives.
        dest.writeTypedList(subTabs);
        dest.writeTypedList(filters);
        dest.writeString(tabName);
        dest.writeString(tabNameToShow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Tab> CREATOR = new Creator<Tab>() {
        @Override
        public Tab createFromParcel(Parcel in) {
            return new Tab(in);
        }

        @Override
        public Tab[] newArray(int size) {
            return new Tab[size];
        }
    };
}

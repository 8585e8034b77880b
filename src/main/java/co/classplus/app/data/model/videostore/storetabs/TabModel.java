/*
 * Describes one store tab as Gson reads it, and lets the tab travel in a Bundle or Intent as a
 * Parcelable. The Parcel constructor and writeToParcel handle the five fields in one fixed order:
 * name, category, filters, categories, sort data. The three lists hold NameId entries, which are
 * read back through NameId's own CREATOR.
 */
package co.classplus.app.data.model.videostore.storetabs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.NameId;

/**
 * A server model of the API: one tab of the course store, with the filters, categories and sort
 * orders its course list offers; Gson fills it.
 */
public class TabModel implements Parcelable {

    @Expose @SerializedName("tabName") private String tabName;
    @Expose @SerializedName("tabCategory") private String tabCategory;
    @Expose @SerializedName("filters") private ArrayList<NameId> filters = new ArrayList<>();
    @Expose @SerializedName("categories") private ArrayList<NameId> categories = new ArrayList<>();
    @Expose @SerializedName("sortData") private ArrayList<NameId> sortData;

    public String getTabName() { return tabName; }
    public String getTabCategory() { return tabCategory; }
    public ArrayList<NameId> getFilters() { return filters; }
    public ArrayList<NameId> getCategories() { return categories; }
    public ArrayList<NameId> getSortData() { return sortData; }

    /**
     * CREATOR rebuilds a tab through this constructor, so its reads must follow writeToParcel's
     * order exactly.
     */
    protected TabModel(Parcel in) {
        tabName = in.readString();
        tabCategory = in.readString();
        // createTypedArrayList returns null when a null list was written. A list that was null
        // before parcelling therefore comes back as null, not as an empty list.
        filters = in.createTypedArrayList(NameId.CREATOR);
        categories = in.createTypedArrayList(NameId.CREATOR);
        sortData = in.createTypedArrayList(NameId.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabName);
        dest.writeString(tabCategory);
        dest.writeTypedList(filters);
        dest.writeTypedList(categories);
        dest.writeTypedList(sortData);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<TabModel> CREATOR = new Creator<TabModel>() {
        @Override
        public TabModel createFromParcel(Parcel in) {
            return new TabModel(in);
        }

        @Override
        public TabModel[] newArray(int size) {
            return new TabModel[size];
        }
    };
}

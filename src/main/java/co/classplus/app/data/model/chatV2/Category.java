package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API: one category of the organisation's category picker; Gson fills it. */
public class Category {

    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("name") private String name;
    /** AppConstants.YesNoFlag: YES when the category has subcategories to pick next. */
    @Expose @SerializedName("hasSubCategory") private int hasSubCategory;

    public int getId() { return id; }
    public String getName() { return name; }
    public int getHasSubCategory() { return hasSubCategory; }

    /** The picker's selection holds categories by id. */
    @Override
    public boolean equals(Object o) {
        // Only id counts, so two categories with the same id and different names are equal.
        return o instanceof Category && ((Category) o).id == id;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which compares id alone.
        return id;
    }
}

/*
 * Carries a category listing reply: data holds the CategoryItem list and a character limit, both
 * filled by Gson from the JSON keys charLimit and categoryList.
 */
package co.classplus.app.data.model.dynamiccards.courseIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CategoryDataModel extends BaseResponseModel {

    @Expose @SerializedName("data") private CategoryData data;

    public CategoryData getData() { return data; }

    /** The categories to pick from and the longest name a new one may have. */
    public static class CategoryData {
        /**
         * A primitive int, so a missing key reads as 0 rather than null.
         */
        @Expose @SerializedName("charLimit") private int charLimit;
        @Expose @SerializedName("categoryList") private ArrayList<CategoryItem> categoryList;

        public int getCharLimit() { return charLimit; }
        public ArrayList<CategoryItem> getCategoryList() { return categoryList; }
    }
}

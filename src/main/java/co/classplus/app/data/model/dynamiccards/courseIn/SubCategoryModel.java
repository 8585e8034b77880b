/*
 * Bundles a sub-category list with the two add flags and the screen name that go with it. Gson
 * fills all four from their JSON keys, and the model offers no setters. Its values can change only
 * through the list it hands out, which is the held list rather than a copy.
 */
package co.classplus.app.data.model.dynamiccards.courseIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A category-preference update: whether to add the category and sub-categories, the screen's title and the sub-categories. */
public class SubCategoryModel {

    @Expose @SerializedName("addCategory") private Integer addCategory;
    @Expose @SerializedName("addSubCategory") private Integer addSubCategory;
    @Expose @SerializedName("editScreenName") private String editScreenName;
    @Expose @SerializedName("subCategoryList") private ArrayList<CategoryItem> subCategoryList;

    public Integer getAddCategory() { return addCategory; }
    public Integer getAddSubCategory() { return addSubCategory; }
    public String getEditScreenName() { return editScreenName; }
    public ArrayList<CategoryItem> getSubCategoryList() { return subCategoryList; }
}

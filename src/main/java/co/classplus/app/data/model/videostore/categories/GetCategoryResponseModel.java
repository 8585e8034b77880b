package co.classplus.app.data.model.videostore.categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class GetCategoryResponseModel extends BaseResponseModel {

    /**
     * Mapped from "data"; null when the key is absent.
     */
    @Expose @SerializedName("data") private CategoryList categoryList;

    public CategoryList getCategoryList() { return categoryList; }

    /** A store category: its id and name. */
    public static class Category {
        /**
         * Boxed, so an id missing from the JSON stays null; unbox only after a check.
         */
        @Expose @SerializedName("id") private Integer id;
        @Expose @SerializedName("name") private String name;

        public Integer getId() { return id; }
        public String getName() { return name; }
    }

    /** The categories under one parent. */
    public static class CategoryList {
        @Expose @SerializedName("categories") private ArrayList<Category> categories;

        public ArrayList<Category> getCategories() { return categories; }
    }
}

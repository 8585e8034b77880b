/*
 * Gson maps a JSON response whose "data" object becomes a CategoryResponse, holding an id, name,
 * heading texts, a list of nested Category entries and a DeeplinkModel. There are only getters, so
 * within these classes the values come from deserialization alone. Any key missing from the JSON
 * leaves its field null.
 */
package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

/** A server model of the API; Gson fills it. */
public class CategoryResponseModel extends BaseResponseModel {

    @Expose @SerializedName("data") private CategoryResponse categoryResponse;

    public CategoryResponse getCategoryResponse() { return categoryResponse; }

    /** A category with its heading texts, its subcategories, and where to go after a submit. */
    public static class CategoryResponse {
        @Expose @SerializedName("id") private Integer id;
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("heading") private String heading;
        @Expose @SerializedName("subHeading") private String subHeading;
        /**
         * Gson builds one Category per array element; an absent key gives null rather than an
         * empty list.
         */
        @Expose @SerializedName("categories") private ArrayList<Category> categories;
        @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

        /**
         * The id is a boxed Integer, so check it for null before unboxing.
         */
        public Integer getId() { return id; }
        public String getName() { return name; }
        public String getHeading() { return heading; }
        public String getSubHeading() { return subHeading; }
        public ArrayList<Category> getCategories() { return categories; }
        public DeeplinkModel getDeeplink() { return deeplink; }
    }
}

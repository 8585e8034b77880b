/*
 * Maps a category-list reply: data holds categories typed as
 * CategoryResponseModel.CategoryResponse from the chat models, reached through
 * getData().getCategories(). Either level is null when the reply leaves it out, and the list is
 * never defaulted to empty.
 */
package co.classplus.app.data.model.videostore.categories;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.chatV2.CategoryResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class GetCategoriesModel extends BaseResponseModel {

    @Expose @SerializedName("data") private Data data;

    public Data getData() { return data; }

    public static class Data {
        @Expose @SerializedName("categories") private ArrayList<CategoryResponseModel.CategoryResponse> categories;

        public ArrayList<CategoryResponseModel.CategoryResponse> getCategories() { return categories; }
    }
}

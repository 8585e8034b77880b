/*
 * Gson fills this response from JSON, reading its "data" object into CategoryResponseModel's
 * nested CategoryResponse, so both responses share one category shape; the getter returns null
 * when "data" is absent.
 */
package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CategoryPostResponseModel extends BaseResponseModel {

    @Expose @SerializedName("data") private CategoryResponseModel.CategoryResponse categoryResponse;

    public CategoryResponseModel.CategoryResponse getCategoryResponse() { return categoryResponse; }
}

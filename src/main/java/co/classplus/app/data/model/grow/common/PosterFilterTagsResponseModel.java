/*
 * Wraps the marketing filter tags sent under "data". The list has no initial value, so the getter
 * returns null when the key is absent.
 */
package co.classplus.app.data.model.grow.common;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class PosterFilterTagsResponseModel extends BaseResponseModel {

    @Expose @SerializedName("data") private ArrayList<MarketingFilterTag> marketingFilterTags;

    public ArrayList<MarketingFilterTag> getMarketingFilterTags() { return marketingFilterTags; }
}

/*
 * Wraps one DynamicCardCommonDataModel under the data key with an optional newPosition. setData
 * replaces the held card without a new parse, and both fields stay null when their keys are
 * missing.
 */
package co.classplus.app.data.model.dynamiccards.revampModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class DynamicCardCommonResponseModel extends BaseResponseModel {

    @Expose @SerializedName("data") private DynamicCardCommonDataModel data;
    @Expose @SerializedName("newPosition") private Integer newPosition;

    public DynamicCardCommonDataModel getData() { return data; }
    public void setData(DynamicCardCommonDataModel data) { this.data = data; }
    /** The card's place inside its carousel to show first, when the server names one. */
    public Integer getNewPosition() { return newPosition; }
}

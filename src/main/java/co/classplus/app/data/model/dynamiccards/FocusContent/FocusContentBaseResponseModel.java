/*
 * The response envelope for the focus content card. It extends BaseResponseModel with the card
 * body from "data" and an optional position.
 */
package co.classplus.app.data.model.dynamiccards.FocusContent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class FocusContentBaseResponseModel extends BaseResponseModel {

    @Expose @SerializedName("data") private FocusContentModel data;
    /**
     * This is null unless the server sends the key, so it must be null-checked before it is
     * unboxed to an int.
     */
    @Expose @SerializedName("newPosition") private Integer newPosition;

    public FocusContentModel getData() { return data; }
    public void setData(FocusContentModel data) { this.data = data; }
    /** The card's place inside its carousel to show first, when the server names one. */
    public Integer getNewPosition() { return newPosition; }
}

/*
 * Wraps a StatsTilesData under "data" on top of the fields of BaseResponseModel, plus an optional
 * position.
 */
package co.classplus.app.data.model.dynamiccards.statsTilesCards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class StatsTilesResponseModel extends BaseResponseModel {

    @Expose @SerializedName("data") private StatsTilesData data;
    /**
     * Boxed, so it is null when the server sends no position; unbox it only after a null check.
     */
    @Expose @SerializedName("newPosition") private Integer newPosition;

    public StatsTilesData getData() { return data; }
    /**
     * The only setter; it swaps the card data and leaves newPosition as parsed.
     */
    public void setData(StatsTilesData data) { this.data = data; }
    /** The card's place inside its carousel to show first, when the server names one. */
    public Integer getNewPosition() { return newPosition; }
}

/*
 * Wraps an empty-resource card. Unlike the other wrappers here, "data" maps straight onto a
 * CardResponseModel with no carousel model in between. "newPosition" is a boxed Integer that is
 * null when absent, and setData replaces the card.
 */
package co.classplus.app.data.model.dynamiccards.EmptyResource;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class EmptyResourceBaseResponseModel extends BaseResponseModel {

    @Expose @SerializedName("data") private co.classplus.app.data.model.dynamiccards.CardResponseModel data;
    @Expose @SerializedName("newPosition") private Integer newPosition;

    public co.classplus.app.data.model.dynamiccards.CardResponseModel getData() { return data; }
    public void setData(co.classplus.app.data.model.dynamiccards.CardResponseModel data) { this.data = data; }
    /** The card's place inside its carousel to show first, when the server names one. */
    public Integer getNewPosition() { return newPosition; }
}

/*
 * Wraps the events carousel payload. "data" becomes a CarouselEventsModel and "newPosition" a
 * boxed Integer. Both are null when the server omits them, so callers check them before use or
 * unboxing.
 */
package co.classplus.app.data.model.dynamiccards.CarouselEvents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CarouselEventsBaseResponseModel extends BaseResponseModel {

    @Expose @SerializedName("data") private CarouselEventsModel data;
    @Expose @SerializedName("newPosition") private Integer newPosition;

    public CarouselEventsModel getData() { return data; }
    public void setData(CarouselEventsModel data) { this.data = data; }
    /** The card's place inside its carousel to show first, when the server names one. */
    public Integer getNewPosition() { return newPosition; }
}

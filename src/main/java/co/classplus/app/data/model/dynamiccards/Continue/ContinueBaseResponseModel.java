/*
 * Wraps the continue-learning payload. "data" maps to a ContinueLearningModel and "newPosition" to
 * a boxed Integer, and both are null when absent. setData lets a caller replace the model.
 */
package co.classplus.app.data.model.dynamiccards.Continue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class ContinueBaseResponseModel extends BaseResponseModel {

    @Expose @SerializedName("data") private ContinueLearningModel data;
    @Expose @SerializedName("newPosition") private Integer newPosition;

    public ContinueLearningModel getData() { return data; }
    public void setData(ContinueLearningModel data) { this.data = data; }
    /** The card's place inside its carousel to show first, when the server names one. */
    public Integer getNewPosition() { return newPosition; }
}

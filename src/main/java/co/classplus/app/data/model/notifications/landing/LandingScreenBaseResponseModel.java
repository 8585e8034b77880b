package co.classplus.app.data.model.notifications.landing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class LandingScreenBaseResponseModel extends BaseResponseModel {

    /**
     * Null when the response carries no "data", so check it before showing the page.
     */
    @Expose @SerializedName("data") private LandingScreenResponseModel data;

    public LandingScreenResponseModel getData() { return data; }
}

package co.classplus.app.data.model.bundlerecommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class GatewaysPayloadResponse extends BaseResponseModel {

    /**
     * Null when the response has no "data", so check it before reading the cart id.
     */
    @Expose @SerializedName("data") private GatewaysPayloadData data;

    public GatewaysPayloadData getData() { return data; }
}

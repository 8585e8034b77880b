package co.classplus.app.data.model.bundlerecommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class SignedPayloadResponse extends BaseResponseModel {

    /**
     * Null when the response has no "data", so check it before use.
     */
    @Expose @SerializedName("data") private SignedPayloadData data;

    public SignedPayloadData getData() { return data; }
}

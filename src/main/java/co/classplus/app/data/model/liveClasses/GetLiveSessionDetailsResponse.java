package co.classplus.app.data.model.liveClasses;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class GetLiveSessionDetailsResponse extends BaseResponseModel {
    /**
     * Null when the answer has no "data" object, so check it before use.
     */
    @Expose @SerializedName("data") private LiveSessionResponse data;

    public LiveSessionResponse getData() { return data; }
}

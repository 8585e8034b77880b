package co.classplus.app.data.model.callnhelp;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CallbackRequestResponse extends BaseResponseModel {

    /**
     * Null when the response has no "data" object.
     */
    @com.google.gson.annotations.SerializedName("data")
    private CallbackRequestData data;

    public CallbackRequestData getData() {
        return data;
    }
}

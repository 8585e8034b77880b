package co.classplus.app.data.model.freeresources;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it: a page of free tests and folders. */
public class FreeTestResponseModel extends BaseResponseModel {
    /**
     * The data key maps to responseData; null when it is absent, so check it before reading the
     * list.
     */
    @Expose @SerializedName("data") private ResponseData responseData;

    public ResponseData getResponseData() { return responseData; }
}

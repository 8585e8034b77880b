package co.classplus.app.data.model.liveClasses;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class LiveClassListingResponseModel extends BaseResponseModel {

    /**
     * Mapped from "data". It is null when absent, so check it before reading the listing.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data")
    private LiveClassListingResponse data;

    public LiveClassListingResponse getData() {
        return data;
    }
}

package co.classplus.app.data.model.studentprofile;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class TabsResponseModel extends BaseResponseModel {

    @com.google.gson.annotations.SerializedName("data")
    private TabsResponse data;

    public TabsResponse getData() {
        return data;
    }

    public static class TabsResponse {
    }
}

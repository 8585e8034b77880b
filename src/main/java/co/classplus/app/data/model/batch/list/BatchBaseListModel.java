package co.classplus.app.data.model.batch.list;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class BatchBaseListModel extends BaseResponseModel {

    /**
     * Null, not an empty list, when the answer has no "data" key.
     */
    @com.google.gson.annotations.SerializedName("data")
    private java.util.ArrayList<co.classplus.app.data.model.base.BatchBaseModel> data;

    public java.util.ArrayList<co.classplus.app.data.model.base.BatchBaseModel> getData() {
        return data;
    }
}

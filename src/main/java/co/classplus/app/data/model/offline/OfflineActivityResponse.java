package co.classplus.app.data.model.offline;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class OfflineActivityResponse extends BaseResponseModel {

    private ArrayList<OfflineActivity> data;

    /**
     * Null when the response has no "data" field, so callers must check before iterating.
     */
    public ArrayList<OfflineActivity> getData() {
        return data;
    }
}

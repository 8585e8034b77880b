package co.classplus.app.data.model.videostore.overview.faculty;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class AllFacultiesResponseModel extends BaseResponseModel {

    @com.google.gson.annotations.SerializedName("data")
    private AllFacultiesModel allFacultiesModel;

    public AllFacultiesModel getAllFacultiesModel() {
        return allFacultiesModel;
    }
}

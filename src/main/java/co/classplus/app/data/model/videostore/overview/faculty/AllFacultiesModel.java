package co.classplus.app.data.model.videostore.overview.faculty;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it: one page of a course's faculty. */
public class AllFacultiesModel {

    @SerializedName("faculties")
    private FacultiesModel facultiesModel;

    public FacultiesModel getFacultiesModel() {
        return facultiesModel;
    }

    /** The faculty list of the page. */
    public static class FacultiesModel {

        @SerializedName("list")
        private ArrayList<FacultiesInfoModel> facultiesInfoList;

        public ArrayList<FacultiesInfoModel> getFacultiesInfoList() {
            return facultiesInfoList;
        }
    }
}

package co.classplus.app.data.model.studentprofile.performance;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.student.dashboard.StudentBatchTest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it: a student's tests with their scores, for the performance tab. */
public class PerformanceResponseModel extends BaseResponseModel {
    @Expose @SerializedName("data") private PerformanceData data;

    public PerformanceData getData() { return data; }

    public static class PerformanceData {
        /**
         * The empty default survives a missing key, so a student with no tests gets an empty list;
         * an explicit JSON null still replaces it with null.
         */
        @Expose @SerializedName("performanceData") private ArrayList<StudentBatchTest> performanceData = new ArrayList<>();

        public ArrayList<StudentBatchTest> getPerformanceData() { return performanceData; }
    }
}

/*
 * Holds a decoded batch-timing answer. Gson maps the JSON "data" object into the nested
 * BatchTiming, and callers read its Timing list and counts through getters. Nothing here assigns a
 * field, so every value comes from the JSON.
 */
package co.classplus.app.data.model.batch.batchtiming;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.batch.overview.Timing;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** The classes of a batch for a day or a date, with the attendance counts; Gson fills it. */
public class BatchTimingModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private BatchTiming data;

    public BatchTiming getData() {
        return data;
    }

    public static class BatchTiming {

        /**
         * Null, not empty, when the "timings" key is missing, because no default list is assigned;
         * check for null before iterating.
         */
        @Expose @SerializedName("timings") private ArrayList<Timing> timings;
        @Expose @SerializedName("selectedDates") private ArrayList<String> selectedDates;
        /**
         * Both counts are boxed Integers and stay null when absent, so unboxing one into an int
         * throws.
         */
        @Expose @SerializedName("totalStudentCount") private Integer totalStudentCount;
        @Expose @SerializedName("totalStudentInBatch") private Integer totalStudentInBatch;

        public ArrayList<Timing> getTimings() {
            return timings;
        }

        public ArrayList<String> getSelectedDates() {
            return selectedDates;
        }

        public Integer getTotalStudentCount() {
            return totalStudentCount;
        }

        public Integer getTotalStudentInBatch() {
            return totalStudentInBatch;
        }
    }
}

/*
 * Decodes one page of a batch listing. The JSON "data" object becomes TotalBatchesNew, which holds
 * the total count and this page's batches as BatchNew entries. Callers reach the list through
 * getTotalBatches().getBatchList(). The total is read as sent and is never computed from the
 * list's size.
 */
package co.classplus.app.data.model.batchV2;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.StudentBaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** One page of the batch list with the count of all batches; Gson fills it. */
public class BatchesListingModel extends BaseResponseModel {

    /**
     * The field name differs from the JSON key "data". The field is null when the answer has no
     * data object.
     */
    @Expose
    @SerializedName("data")
    private TotalBatchesNew totalBatches;

    public TotalBatchesNew getTotalBatches() {
        return totalBatches;
    }

    /** A batch as the list shows it: its name, label, first students and the join requests. */
    public static class BatchNew {
        /**
         * batchId is a primitive int and reads 0 when absent. The counts below are boxed and stay
         * null instead.
         */
        @Expose @SerializedName("batchId") private int batchId;
        @Expose @SerializedName("batchCode") private String batchCode;
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("labelDesc") private String labelDesc;
        /**
         * The students list and the two counts come from separate keys, and nothing here keeps
         * them in step.
         */
        @Expose @SerializedName("students") private ArrayList<StudentBaseModel> students;
        @Expose @SerializedName("currentStudentsCount") private Integer currentStudentsCount;
        @Expose @SerializedName("requestedStudentsCount") private Integer requestedStudentsCount;
        @Expose @SerializedName("ownerName") private String ownerName;
        @Expose @SerializedName("tutorImageUrl") private String tutorImageUrl;

        public int getBatchId() { return batchId; }
        public String getBatchCode() { return batchCode; }
        public String getName() { return name; }
        public String getLabelDesc() { return labelDesc; }
        public ArrayList<StudentBaseModel> getStudents() { return students; }
        public Integer getCurrentStudentsCount() { return currentStudentsCount; }
        public Integer getRequestedStudentsCount() { return requestedStudentsCount; }
        public String getOwnerName() { return ownerName; }
        public String getTutorImageUrl() { return tutorImageUrl; }
    }

    public static class TotalBatchesNew {
        /**
         * The JSON key "totalCount" maps to this field; being boxed, it is null when the key is
         * missing.
         */
        @Expose @SerializedName("totalCount") private Integer totalBatchesCount;
        /**
         * Starts as an empty list, which Gson keeps when "batchesList" is missing. An explicit
         * JSON null replaces it with null.
         */
        @Expose @SerializedName("batchesList") private ArrayList<BatchNew> batchList = new ArrayList<>();

        public Integer getTotalBatchesCount() { return totalBatchesCount; }
        public ArrayList<BatchNew> getBatchList() { return batchList; }
    }
}

package co.classplus.app.data.model.homework;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it: a page of a batch's homework and the batch's student count. */
public class HomeworkListModel extends BaseResponseModel {
    @Expose @SerializedName("data") private HomeworkListData data;

    public HomeworkListData getData() { return data; }

    /**
     * Static, so Gson can create it without an outer instance.
     */
    public static class HomeworkListData {
        /**
         * Starts empty, but an explicit null "homework" in the response makes Gson set it to null.
         */
        @Expose @SerializedName("homework") private ArrayList<HomeworkDateItem> homework = new ArrayList<>();
        /**
         * Reads 0 when the response omits it.
         */
        @Expose @SerializedName("totalStudentsInBatch") private int totalStudentsInBatch;

        public ArrayList<HomeworkDateItem> getHomework() { return homework; }
        public int getTotalStudentsInBatch() { return totalStudentsInBatch; }
    }
}

package co.classplus.app.data.model.videostore.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class GetBatchContentModel extends BaseResponseModel {

    @Expose @SerializedName("data") private BatchContentModel batchContentModel;

    public BatchContentModel getBatchContentModel() { return batchContentModel; }

    /** One page of a course folder's content. */
    public static class BatchContentModel {
        /**
         * Read from "courseContent"; null rather than empty when the key is absent, so check for
         * null before iterating.
         */
        @Expose @SerializedName("courseContent") private ArrayList<ContentBaseModel> contentList;

        public ArrayList<ContentBaseModel> getContentList() { return contentList; }
    }
}

package co.classplus.app.data.model.videostore.overview;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class LikeResponseModel extends BaseResponseModel {
    @Expose @SerializedName("data") private LikeData data;

    public LikeData getData() { return data; }

    /** The course's like status after the change. */
    public static class LikeData {
        /**
         * Boxed, so a missing "status" stays null rather than 0; check for null before unboxing.
         */
        @Expose @SerializedName("status") private Integer status;

        public Integer getStatus() { return status; }
    }
}

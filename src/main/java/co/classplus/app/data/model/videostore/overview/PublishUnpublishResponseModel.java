package co.classplus.app.data.model.videostore.overview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class PublishUnpublishResponseModel extends BaseResponseModel {

    /**
     * Null when the answer carries no "data" object.
     */
    @Expose @SerializedName("data") private PublishUnpublishModel publishUnpublishModel;

    public PublishUnpublishModel getPublishUnpublishModel() { return publishUnpublishModel; }

    /** After a publish change: the tab the screen opens next. */
    public static class PublishUnpublishModel {
        /**
         * Boxed, so it is null when the server omits it; unboxing that null throws.
         */
        @Expose @SerializedName("isOpenModal") private Integer isOpenModal;

        public Integer getIsOpenModal() { return isOpenModal; }
    }
}

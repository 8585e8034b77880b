package co.classplus.app.data.model.videostore.overview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class SubscribeCartResponseModel extends BaseResponseModel {

    /**
     * Null when the answer has no "data" object; check it before reading either field.
     */
    @Expose @SerializedName("data") private SubscribeCartDataModel subscribeCartDataModel;

    public SubscribeCartDataModel getSubscribeCartDataModel() { return subscribeCartDataModel; }

    /** After a purchase: whether the server wants its own text shown (a YesNoFlag) instead of closing. */
    public static class SubscribeCartDataModel {
        /**
         * Boxed, so it is null when absent; unboxing a missing value throws NullPointerException.
         */
        @Expose @SerializedName("showMessage") private Integer showMessage;
        @Expose @SerializedName("messageText") private String messageText;

        public Integer getShowMessage() { return showMessage; }
        public String getMessageText() { return messageText; }
    }
}

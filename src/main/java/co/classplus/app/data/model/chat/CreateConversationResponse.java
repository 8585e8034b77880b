package co.classplus.app.data.model.chat;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class CreateConversationResponse extends BaseResponseModel {
    /**
     * Only the annotation ties this field to "data". The Java name can change without touching the
     * wire format.
     */
    @Expose @SerializedName("data") private ConversationDetail conversationDetail;

    public ConversationDetail getConversationDetail() {
        return conversationDetail;
    }

    /** The conversation the server created. */
    public static class ConversationDetail {
        @Expose @SerializedName("conversationId") private String conversationId;

        public String getConversationId() {
            return conversationId;
        }
    }
}

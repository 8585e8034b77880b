/*
 * Gson reads the response's "data" object into a nested ConversationResponse, whose
 * "conversationList" array becomes Conversation objects. Callers go through two getters,
 * getConversationResponse then getConversationList, and either returns null when its key is
 * missing.
 */
package co.classplus.app.data.model.chatV2;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class ConversationModelV2 extends BaseResponseModel {
    @Expose @SerializedName("data") private ConversationResponse conversationResponse;

    public ConversationResponse getConversationResponse() {
        return conversationResponse;
    }

    /** A page of the user's conversations. */
    public static class ConversationResponse {
        @Expose @SerializedName("conversationList") private ArrayList<Conversation> conversationList;

        public ArrayList<Conversation> getConversationList() {
            return conversationList;
        }
    }
}

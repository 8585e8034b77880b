/*
 * A single chats-list entry that Gson fills from the "conversationId" and "conversationName" keys;
 * both are strings with getters only, left null when their key is absent.
 */
package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A conversation of the chats list; Gson fills it. */
public class Conversation {
    @Expose @SerializedName("conversationId") private String conversationId;
    @Expose @SerializedName("conversationName") private String conversationName;

    public String getConversationId() {
        return conversationId;
    }

    public String getConversationName() {
        return conversationName;
    }
}

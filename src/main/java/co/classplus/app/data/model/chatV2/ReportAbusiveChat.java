package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A report of a conversation: the reasons picked on the report sheet and the user's words. */
public class ReportAbusiveChat {
    /**
     * The key keeps its leading underscore while the field does not. Only the annotation ties
     * them.
     */
    @Expose @SerializedName("_conversationId") private final String conversationId;
    /**
     * Stored as given, not copied, so later changes to the caller's list are serialized too.
     */
    @Expose @SerializedName("reportTypeIds") private final List<Integer> reportTypeIds;
    @Expose @SerializedName("description") private final String description;

    public ReportAbusiveChat(String conversationId, List<Integer> reportTypeIds, String description) {
        this.conversationId = conversationId;
        this.reportTypeIds = reportTypeIds;
        this.description = description;
    }
}

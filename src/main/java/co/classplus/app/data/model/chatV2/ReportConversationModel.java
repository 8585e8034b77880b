package co.classplus.app.data.model.chatV2;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class ReportConversationModel extends BaseResponseModel {
    /**
     * Null when the response has no "data" object.
     */
    @Expose @SerializedName("data") private ReportChatModel reportChatModel;

    public ReportChatModel getReportChatModel() { return reportChatModel; }
}

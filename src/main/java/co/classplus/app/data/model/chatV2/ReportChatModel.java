package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** What the report sheet shows: its heading, description and the reasons to pick from. */
public class ReportChatModel {
    @Expose @SerializedName("headerText") private String headerText;
    @Expose @SerializedName("headerDescription") private String headerDescription;
    /**
     * Null, not empty, when "options" is absent.
     */
    @Expose @SerializedName("options") private ArrayList<ReportAbuseType> options;

    public String getHeaderText() { return headerText; }
    public String getHeaderDescription() { return headerDescription; }
    public ArrayList<ReportAbuseType> getOptions() { return options; }
}

package co.classplus.app.data.model.studentprofile.Assignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A server model of the API; Gson fills it: one homework of a student's profile with its status,
 * or, as a tab's data, the list of them ({@code responseData}).
 */
public class AssignmentModel {
    /**
     * The same class is both the tab's wrapper and each row; rows get an empty responseData from
     * this initialiser.
     */
    @Expose @SerializedName("responseData") private ArrayList<AssignmentModel> responseData = new ArrayList<>();
    @Expose @SerializedName("topic") private String topic;
    @Expose @SerializedName("tutorName") private String tutorName;
    /**
     * A primitive, so an absent value reads as 0.
     */
    @Expose @SerializedName("submissionDate") private long submissionDate;
    @Expose @SerializedName("statusToShow") private String statusToShow;
    /** A colour such as "#FF9800" for the status label. */
    @Expose @SerializedName("statusColor") private String statusColor;
    /** Where a tap on the row leads (the homework's screen). */
    @Expose @SerializedName("deeplink") private co.classplus.app.data.model.common.deeplink.DeeplinkModel deeplink;

    public ArrayList<AssignmentModel> getResponseData() { return responseData; }
    public String getTopic() { return topic; }
    public String getTutorName() { return tutorName; }
    public long getSubmissionDate() { return submissionDate; }
    public String getStatusToShow() { return statusToShow; }
    public String getStatusColor() { return statusColor; }
    public co.classplus.app.data.model.common.deeplink.DeeplinkModel getDeeplink() { return deeplink; }
}

package co.classplus.app.data.model.homework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A server model of the API; Gson fills it: one homework of a batch's list, or (made by the list)
 * a date header standing before the homework of one day.
 */
public class HomeworkDateItem {
    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("topic") private String topic;
    @Expose @SerializedName("tutorName") private String tutorName;
    @Expose @SerializedName("submissionDate") private long submissionDate;
    @Expose @SerializedName("statusToShow") private String statusToShow;
    /** A colour such as "#FF9800" for the status label. */
    @Expose @SerializedName("statusColor") private String statusColor;
    /** The date the list is sorted and grouped by, in milliseconds. */
    @Expose @SerializedName("sortedBy") private long sortedBy;
    /**
     * This field has no SerializedName. Only the header constructor sets it to true, so parsed
     * rows stay false.
     */
    private boolean isDate;

    /**
     * Gson uses this for parsed rows; isDate stays false.
     */
    public HomeworkDateItem() {
    }

    /** A date header for the homework sorted under that date. */
    public HomeworkDateItem(boolean isDate, long sortedBy) {
        // A header keeps an id of 0 and null texts; only isDate and sortedBy carry meaning.
        this.isDate = isDate;
        this.sortedBy = sortedBy;
    }

    public int getId() { return id; }
    public String getTopic() { return topic; }
    public String getTutorName() { return tutorName; }
    public long getSubmissionDate() { return submissionDate; }
    public String getStatusToShow() { return statusToShow; }
    public String getStatusColor() { return statusColor; }
    public long getSortedBy() { return sortedBy; }
    /** The sort date under the name the date headers read it by. */
    public long getSortByDateLong() { return sortedBy; }
    public boolean isDate() { return isDate; }
}

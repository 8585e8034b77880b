package co.classplus.app.data.model.studentprofile.course;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API: a course the student bought, with its dates and receipt; Gson fills it. */
public class CourseModel {

    /**
     * A primitive, so 0 when absent.
     */
    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("thumbnail") private String thumbnail;
    /**
     * Dates are kept as the server's strings; nothing here parses them.
     */
    @Expose @SerializedName("buyDate") private String buyDate;
    @Expose @SerializedName("expiresAt") private String expiresAt;
    /**
     * May be null when the course has no receipt.
     */
    @Expose @SerializedName("receiptUrl") private String receiptUrl;
    /** AppConstants.YesNoFlag: YES when the viewer may act on the course (the more icon). */
    @Expose @SerializedName("hasPermission") private int hasPermission;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getThumbnail() { return thumbnail; }
    public String getBuyDate() { return buyDate; }
    public String getExpiresAt() { return expiresAt; }
    public String getReceiptUrl() { return receiptUrl; }
    public int getHasPermission() { return hasPermission; }
}

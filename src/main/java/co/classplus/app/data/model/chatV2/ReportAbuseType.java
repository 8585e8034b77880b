package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One reason a chat can be reported for (the report sheet's rows). */
public class ReportAbuseType {
    /**
     * This id is what ReportAbusiveChat's reportTypeIds carries back.
     */
    @Expose @SerializedName("id") private Integer id;
    @Expose @SerializedName("text") private String text;

    public Integer getId() { return id; }
    public String getText() { return text; }
}

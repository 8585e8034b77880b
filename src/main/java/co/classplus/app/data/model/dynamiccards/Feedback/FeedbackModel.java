/*
 * Holds a feedback card as Gson reads it from JSON, one field per key named in its SerializedName.
 * Every value stays as parsed except selectedValue and submitted, which have setters. The device
 * therefore records the user's choice and the sent state on the same object it was parsed into.
 * Any key the server leaves out stays null here.
 */
package co.classplus.app.data.model.dynamiccards.Feedback;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.data.model.dynamiccards.CTAModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A feedback card: title, view-all link, headings, where the answer leads, its options, the answer chosen and whether it was sent ("true"). */
public class FeedbackModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;
    /**
     * The list is typed with the fully named FeedbackOptionsModel and is null when the key is
     * absent. The getter hands out this same list, so calling setSelected on an option changes the
     * option held by this card.
     */
    @Expose @SerializedName("options") private ArrayList<co.classplus.app.data.model.dynamiccards.FeedbackOptionsModel> options;
    @Expose @SerializedName("selectedValue") private String selectedValue;
    /**
     * The sent state is kept as text, not a boolean, so callers must compare strings. It is null
     * when the key is missing, which is why its getter is marked Nullable.
     */
    @Expose @SerializedName("submitted") private String submitted;
    /**
     * This is a primitive int, so a missing key leaves 0 and the code cannot tell "absent" from
     * "zero allowed".
     */
    @Expose @SerializedName("maxSelection") private int maxSelection;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public DeeplinkModel getDeeplink() { return deeplink; }
    public ArrayList<co.classplus.app.data.model.dynamiccards.FeedbackOptionsModel> getOptions() { return options; }
    public String getSelectedValue() { return selectedValue; }
    public void setSelectedValue(String selectedValue) { this.selectedValue = selectedValue; }
    @androidx.annotation.Nullable
    public String getSubmitted() { return submitted; }
    public int getMaxSelection() { return maxSelection; }
    public void setSubmitted(String submitted) { this.submitted = submitted; }
}

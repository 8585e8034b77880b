/*
 * Holds the text, image and actions of the course feedback card as Gson reads them. selectedValue
 * is the only field with a setter, so the rating state can be changed on the device after the
 * parse while everything else stays as sent. Any string or CTAModel key the server omits leaves
 * its field null.
 */
package co.classplus.app.data.model.dynamiccards.coursefeedback;

import co.classplus.app.data.model.dynamiccards.CTAModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The course feedback card: title, view-all link, headings, image, action and whether a rating was given. */
public class CourseFeedbackModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("heading1") private String heading1;
    @Expose @SerializedName("subHeading") private String subHeading;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    @Expose @SerializedName("cta") private CTAModel cta;
    /**
     * Primitive boolean, so a missing key reads as false, and the value can never be null.
     */
    @Expose @SerializedName("selectedValue") private boolean selectedValue;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public String getHeading() { return heading; }
    public String getHeading1() { return heading1; }
    public String getSubHeading() { return subHeading; }
    public String getImageUrl() { return imageUrl; }
    public CTAModel getCta() { return cta; }
    public boolean getSelectedValue() { return selectedValue; }
    public void setSelectedValue(boolean selectedValue) { this.selectedValue = selectedValue; }
}

/*
 * One option of a survey question. setSelected changes it in place, so the question's options
 * list, which holds the same object, sees the change.
 */
package co.classplus.app.data.model.survey;

import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it: one option of a survey question, and whether it is chosen. */
public class SurveyQuestionOptions {

    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * Reads false when the key is absent.
     */
    @SerializedName("isSelected")
    private boolean isSelected;

    public String getId() { return id; }
    public String getName() { return name; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
}

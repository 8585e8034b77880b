package co.classplus.app.data.model.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One choice of a notification's recipients: its label, value, and check box or radio type. */
public class RecipientModel {

    @Expose @SerializedName("name") private String name;
    /**
     * Boxed, so it is null when the server sends no value.
     */
    @Expose @SerializedName("value") private Integer value;
    /** "radio" for a single choice; any other type is a check box. */
    @Expose @SerializedName("type") private String type;
    /**
     * A primitive, so a missing isSelected reads as false. setSelected changes it after loading.
     */
    @Expose @SerializedName("isSelected") private boolean isSelected;

    public String getName() { return name; }
    public Integer getValue() { return value; }
    public String getType() { return type; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
}

/*
 * Holds one answer option as Gson parses it. Only the selected flag can change after parsing,
 * through setSelected, so the device can mark the chosen option in place.
 */
package co.classplus.app.data.model.dynamiccards;


import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One answer option of a feedback card: its id, text, colour and whether it is chosen. */
public class FeedbackOptionsModel {

    @Expose @SerializedName("text") private String text;
    @Expose @SerializedName("color") private String color;
    /**
     * The id is boxed, so it is null when the key is missing; unboxing it to int would then throw
     * NullPointerException.
     */
    @Expose @SerializedName("id") private Integer id;
    /**
     * This primitive is false when the key is absent.
     */
    @Expose @SerializedName("isSelected") private boolean isSelected;

    public Integer getId() { return id; }
    public String getText() { return text; }
    public String getColor() { return color; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { this.isSelected = selected; }
}

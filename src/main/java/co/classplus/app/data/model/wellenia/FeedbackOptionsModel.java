package co.classplus.app.data.model.wellenia;


import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One answer option of a feedback card: its text, colour and whether it is chosen (1). */
public class FeedbackOptionsModel {

    @Expose @SerializedName("text") private String text;
    @Expose @SerializedName("color") private String color;
    @Expose @SerializedName("isSelected") private Integer isSelected;

    public String getText() { return text; }
    public String getColor() { return color; }
    public Integer getIsSelected() { return isSelected; }
}

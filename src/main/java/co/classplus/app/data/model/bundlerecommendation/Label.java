/*
 * Holds a course's price-label text and two colours as raw JSON strings. Each is null when its key
 * is missing, and Key refers to this class.
 */
package co.classplus.app.data.model.bundlerecommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The price label a recommended course shows. */
public class Label {

    @Expose @SerializedName("text") private String text;
    @Expose @SerializedName("color") private String color;
    @Expose @SerializedName("bgColor") private String bgColor;

    public String getText() { return text; }
    public String getColor() { return color; }
    public String getBgColor() { return bgColor; }
}

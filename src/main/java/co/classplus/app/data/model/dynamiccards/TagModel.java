/*
 * Holds a corner tag as Gson reads it. Each colour is kept as the raw text sent and is null when
 * missing, since the class has no defaults.
 */
package co.classplus.app.data.model.dynamiccards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The corner label on a course picture: its text and its text, background and triangle colours. */
public class TagModel {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("color") private String color;
    @Expose @SerializedName("bgColor") private String bgColor;
    /**
     * The triangle colour has its own key, and an empty value never takes bgColor's value.
     */
    @Expose @SerializedName("bgTriangleColor") private String bgTriangleColor;

    public String getHeading() { return heading; }
    public String getColor() { return color; }
    public String getBgColor() { return bgColor; }
    public String getBgTriangleColor() { return bgTriangleColor; }
}

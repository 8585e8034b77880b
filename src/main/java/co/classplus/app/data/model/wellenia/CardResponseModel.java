package co.classplus.app.data.model.wellenia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A card the server describes: its heading, sub-heading, text and up to two labelled actions. */
public class CardResponseModel {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    @Expose @SerializedName("description") private String description;
    @Expose @SerializedName("emblem1") private Emblem emblem1;
    @Expose @SerializedName("emblem2") private Emblem emblem2;

    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public String getDescription() { return description; }
    public Emblem getEmblem1() { return emblem1; }
    public Emblem getEmblem2() { return emblem2; }

    /** A label and its colour (e.g. "#3C4852"). */
    public static class Emblem {
        @Expose @SerializedName("text") private String text;
        @Expose @SerializedName("color") private String color;

        public String getText() { return text; }
        public String getColor() { return color; }
    }
}

package co.classplus.app.data.model.bundlerecommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The price label a recommended course shows. */
public class Label {

    @Expose @SerializedName("text") private String text;

    public String getText() { return text; }
}

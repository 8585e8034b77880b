package co.classplus.app.data.model.bundlerecommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One course of a recommended bundle: its id, name, description and price label. */
public class Key {

    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("courseDescription") private String courseDescription;
    @Expose @SerializedName("label") private Label label;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getCourseDescription() { return courseDescription; }
    public Label getLabel() { return label; }
}

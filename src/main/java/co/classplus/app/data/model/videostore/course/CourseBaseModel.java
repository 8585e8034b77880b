package co.classplus.app.data.model.videostore.course;

import com.google.gson.annotations.SerializedName;

/** One course of the store's course list; Gson fills it. */
public class CourseBaseModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

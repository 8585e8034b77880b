/*
 * Holds one course's details as Gson reads them from JSON: the course's id, name and price, and
 * its batches, each with a tutor and a Resources block counting videos, files and tests. Nothing
 * here sets a field after parsing, so each getter returns either what the JSON gave or the Java
 * default.
 */
package co.classplus.app.data.model.videostore.course;

import co.classplus.app.data.model.base.UserBaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** A course's details as the course-detail screen shows them: its name, price and batches. */
public class CourseDetailModel {

    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("name") private String name;
    /**
     * price is a primitive long, so a missing "price" key reads as 0 rather than null.
     */
    @Expose @SerializedName("price") private long price;
    /**
     * This is null when the JSON has no "batches" key, while an empty JSON array gives an empty
     * list.
     */
    @Expose @SerializedName("batches") private ArrayList<CourseDetailBatchModel> batches;

    public int getId() { return id; }
    public String getName() { return name; }
    public long getPrice() { return price; }
    public ArrayList<CourseDetailBatchModel> getBatches() { return batches; }

    /** One batch of the course, with its tutor and the counts of its videos, files and tests. */
    public static class CourseDetailBatchModel {
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("course") private String course;
        @Expose @SerializedName("subject") private String subject;
        @Expose @SerializedName("tutor") private UserBaseModel tutor;
        @Expose @SerializedName("resources") private Resources resources;

        public String getName() { return name; }
        public String getCourse() { return course; }
        public String getSubject() { return subject; }
        public UserBaseModel getTutor() { return tutor; }
        public Resources getResources() { return resources; }
    }

    /**
     * The counts are plain ints, so an absent count reads as 0 and cannot be told apart from a
     * real zero.
     */
    public static class Resources {
        @Expose @SerializedName("videos") private int videos;
        @Expose @SerializedName("files") private int files;
        @Expose @SerializedName("tests") private int tests;

        public int getVideos() { return videos; }
        public int getFiles() { return files; }
        public int getTests() { return tests; }
    }
}

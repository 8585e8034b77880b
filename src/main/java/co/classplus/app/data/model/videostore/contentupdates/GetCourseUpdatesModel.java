/*
 * Maps one page of a course's content updates: data holds the list of updated content items and a
 * metaData block with the course's last-modified time and its counts of videos, files and tests.
 * Callers go through getCourseUpdateBaseModel(), then getContentUpdates() or
 * getMetaData().getResources().
 */
package co.classplus.app.data.model.videostore.contentupdates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.videostore.content.ContentBaseModel;

/** A server model of the API; Gson fills it. */
public class GetCourseUpdatesModel extends BaseResponseModel {

    @Expose @SerializedName("data") private CourseUpdateBaseModel courseUpdateBaseModel;

    public CourseUpdateBaseModel getCourseUpdateBaseModel() { return courseUpdateBaseModel; }

    /** One page of a course's content updates, with when the course last changed and its counts. */
    public static class CourseUpdateBaseModel {
        /**
         * Starts empty, so a reply that leaves the list out gives an empty page; metaData has no
         * such default and stays null when absent.
         */
        @Expose @SerializedName("contentUpdates") private ArrayList<ContentBaseModel> contentUpdates = new ArrayList<>();
        @Expose @SerializedName("metaData") private MetaData metaData;

        public ArrayList<ContentBaseModel> getContentUpdates() { return contentUpdates; }
        public MetaData getMetaData() { return metaData; }
    }

    public static class MetaData {
        @Expose @SerializedName("lastModified") private String lastModified;
        @Expose @SerializedName("resources") private Resources resources;

        public String getLastModified() { return lastModified; }
        public Resources getResources() { return resources; }
    }

    /** How many videos, files and tests the course holds. */
    public static class Resources {
        /**
         * Boxed Integers, so a count the reply leaves out reads as null, not 0; unboxing one
         * without a null check throws.
         */
        @Expose @SerializedName("videos") private Integer videos;
        @Expose @SerializedName("files") private Integer files;
        @Expose @SerializedName("tests") private Integer tests;

        public Integer getVideos() { return videos; }
        public Integer getFiles() { return files; }
        public Integer getTests() { return tests; }
    }
}

package co.classplus.app.data.model.videostore.course;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class CourseListModel extends BaseResponseModel {

    /**
     * The list sits under "data" and is null when the response lacks it.
     */
    @SerializedName("data")
    private CourseList courseList;

    public CourseList getCourseList() {
        return courseList;
    }

    public static class CourseList {

        /**
         * Null, not empty, when the key is absent. It can be shorter than totalCount.
         */
        @SerializedName("courses")
        private ArrayList<CourseBaseModel> courses;

        public ArrayList<CourseBaseModel> getCourses() {
            return courses;
        }

        /** How many courses the list holds in all, over every page. */
        @SerializedName("totalCount")
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }
    }
}

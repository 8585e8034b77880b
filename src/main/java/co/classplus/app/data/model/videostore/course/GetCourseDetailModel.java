/*
 * Unwraps the course-detail response, so the JSON path data.course becomes
 * getCourseData().getCourseDetailModel(). Either step is null if its key is missing.
 */
package co.classplus.app.data.model.videostore.course;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class GetCourseDetailModel extends BaseResponseModel {

    @Expose @SerializedName("data") private CourseData courseData;

    public CourseData getCourseData() { return courseData; }

    /**
     * Mirrors the "data" object, whose only key read here is "course".
     */
    public static class CourseData {
        @Expose @SerializedName("course") private CourseDetailModel courseDetailModel;

        public CourseDetailModel getCourseDetailModel() { return courseDetailModel; }
    }
}

package co.classplus.app.data.model.liveClasses.courseList;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class CourseListResponseModel extends BaseResponseModel {
    /**
     * Mapped from "data", so the getter's name does not match the JSON key. It is null when
     * absent.
     */
    @Expose @SerializedName("data") private CourseListModel courseListModel;

    public CourseListModel getCourseListModel() { return courseListModel; }
}

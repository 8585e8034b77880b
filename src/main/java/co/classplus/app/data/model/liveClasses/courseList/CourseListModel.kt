package co.classplus.app.data.model.liveClasses.courseList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One page of the courses a live class can be shared with (v2/courses/list). */
class CourseListModel {
    /**
     * Read from "courseList". It is null, not empty, when that key is missing.
     */
    @Expose
    @SerializedName("courseList")
    var liveCourseListModel: ArrayList<LiveCourseModel>? = null
}

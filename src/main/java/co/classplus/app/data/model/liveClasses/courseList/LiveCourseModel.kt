package co.classplus.app.data.model.liveClasses.courseList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A course of the live-class course picker; isSelected is the server's yes/no flag. */
class LiveCourseModel {
    @Expose
    @SerializedName("id")
    var courseId: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    /**
     * An Int, not a Boolean. It is null when the server omits it, so check for null before
     * comparing.
     */
    @Expose
    @SerializedName("isSelected")
    var isSelected: Int? = null
}

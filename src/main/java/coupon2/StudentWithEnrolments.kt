/*
 * Gson fills the three fields from the response's user, myCourses and batches keys.
 */
package coupon2

import com.google.gson.annotations.SerializedName

/**
 * Each field stays null when the response omits it.
 */
class StudentWithEnrolments {
    @SerializedName("user")
    var user: StudentItem? = null

    @SerializedName("myCourses")
    var myCourses: ArrayList<NamedItem>? = null

    @SerializedName("batches")
    var batches: ArrayList<NamedItem>? = null
}

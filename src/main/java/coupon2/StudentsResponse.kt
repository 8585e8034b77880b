/*
 * Holds a student list from the "list" key and a studentsCount that stays -1 when that key is
 * absent.
 */
package coupon2

import com.google.gson.annotations.SerializedName

class StudentsResponse {
    @SerializedName("list")
    var list: MutableList<StudentWithEnrolments>? = null

    @SerializedName("studentsCount")
    var studentsCount: Int? = -1
}

/*
 * Gson model of one student, each field nullable and null when absent.
 */
package coupon2

import com.google.gson.annotations.SerializedName

class StudentItem {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("id")
    var id: String? = null
}

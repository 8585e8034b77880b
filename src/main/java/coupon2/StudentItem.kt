package coupon2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nullable fields; any key absent from the payload stays null.
 */
class StudentItem {
    @c_2("name")
    var name: String? = null

    @c_2("mobile")
    var mobile: String? = null

    @c_2("imageUrl")
    var imageUrl: String? = null

    @c_2("id")
    var id: String? = null
}

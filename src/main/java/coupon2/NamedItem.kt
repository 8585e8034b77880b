/*
 * Holds a single nullable name mapped from the JSON key "name".
 */
package coupon2

import com.google.gson.annotations.SerializedName

class NamedItem {
    @SerializedName("name")
    var name: String? = null
}

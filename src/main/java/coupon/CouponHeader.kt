/*
 * Gson model of the header object inside CouponData, holding its text and color as nullable
 * strings.
 */
package coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponHeader{

    @Expose
    @SerializedName("text")
    var text:String?=null

    @Expose
    @SerializedName("color")
    var color:String?=null
}

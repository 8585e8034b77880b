/*
 * Response envelope for coupon data that adds a data field to the errors inherited from
 * BaseResponse.
 */
package coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponResponse : BaseResponse(){

    @Expose
    @SerializedName("data")
    var data: CouponData? = null
}

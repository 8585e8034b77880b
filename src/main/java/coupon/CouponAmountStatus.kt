/*
 * Gson model of the validator object: a nullable couponAmount flag that stays null when the key is
 * absent.
 */
package coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponAmountStatus {

    @Expose
    @SerializedName("couponAmount")
    var couponAmount: Boolean? = null

}

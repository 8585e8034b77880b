/*
 * Data block of a validator response that wraps the couponAmount flag in CouponAmountStatus.
 */
package coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponValidatorData {

    @Expose
    @SerializedName("validator")
    var validator: CouponAmountStatus? = null
}

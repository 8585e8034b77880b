/*
 * Validator response envelope whose data nests validator and then couponAmount, next to the
 * inherited errors.
 */
package coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponValidatorResponse : BaseResponse() {

    @Expose
    @SerializedName("data")
    var data: CouponValidatorData? = null
}

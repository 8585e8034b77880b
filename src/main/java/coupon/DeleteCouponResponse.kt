/*
 * Delete response envelope that pairs DeleteCouponData with the errors list inherited from
 * BaseResponse.
 */
package coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeleteCouponResponse : BaseResponse() {

    @Expose
    @SerializedName("data")
    var data: DeleteCouponData? = null
}

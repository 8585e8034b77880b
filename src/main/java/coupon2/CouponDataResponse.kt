/*
 * Gson model adding a nullable students payload to BaseResponse.
 */
package coupon2

import coupon.BaseResponse
import com.google.gson.annotations.SerializedName

class CouponDataResponse : BaseResponse() {

    @SerializedName("data")
    var data: StudentsResponse? = null
}

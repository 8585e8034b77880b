package coupon2

import coupon.BaseResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * The student list sits under "data" and is null when that key is absent.
 */
class CouponDataResponse : BaseResponse() {

    @c_2("data")
    var data: StudentsResponse? = null
}

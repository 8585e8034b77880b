/*
 * Data block of a delete response, where the JSON key "id" fills couponId and deleteCoupon is a
 * nullable flag.
 */
package coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeleteCouponData{

    @Expose
    @SerializedName("id")
    var couponId:String?=null

    @Expose
    @SerializedName("deleteCoupon")
    var deleteCoupon:Boolean?=null
}

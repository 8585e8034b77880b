/*
 * Gson model of the data block of a coupon response, reached through CouponResponse.data. Each
 * field maps one JSON key, and nested objects deserialize into their own model classes, such as
 * CouponHeader for the header text and color.
 */
package coupon

import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponCodeModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponCountModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponStatusModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponTypeModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CouponData {

    /**
     * Filled from the JSON key "list", not "couponCounts", and left null when that key is missing.
     */
    @Expose
    @SerializedName("list")
    var couponCounts: ArrayList<CouponCountModel> ?= null

    @Expose
    @SerializedName("label")
    var label:String?=null

    @Expose
    @SerializedName("couponType")
    var couponType:CouponTypeModel?=null

    @Expose
    @SerializedName("name")
    var name:String?=null

    @Expose
    @SerializedName("code")
    var couponCode: CouponCodeModel?=null

    @Expose
    @SerializedName("status")
    var status:CouponStatusModel?=null

    @Expose
    @SerializedName("startDateTime")
    var startDateTime:String?=null

    @Expose
    @SerializedName("endDateTime")
    var endDateTime:String?=null

    @Expose
    @SerializedName("header")
    var header: CouponHeader?=null

    @Expose
    @SerializedName("createdBy")
    var createdBy:String?=null

    @Expose
    @SerializedName("type")
    var type:String?=null

    /**
     * Non-null with a -1 default, so when the JSON has no amount key the value read stays -1
     * rather than null.
     */
    @Expose
    @SerializedName("amount")
    var amount:Float=-1f

    @Expose
    @SerializedName("isActive")
    var isActive:Boolean?=null
}

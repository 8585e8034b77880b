/*
 * Maps one coupon row as Gson reads it. Name, amount and usage history are plain strings. Type and
 * status are coloured label models, and the code is a CouponCodeModel holding a label and the code
 * text.
 */
package co.classplus.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

/** One coupon of the coupon list. */
public class CouponListingModel {

    @SerializedName("name")
    private String name;
    /**
     * Kept as the string the server sends and never parsed to a number here.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("couponType")
    private CouponTypeModel couponType;
    @SerializedName("status")
    private CouponStatusModel status;
    @SerializedName("code")
    private CouponCodeModel code;
    @SerializedName("usageHistory")
    private String usageHistory;
    /**
     * A boxed Boolean, so it is null when the key is missing; compare it with Boolean.TRUE rather
     * than unboxing it.
     */
    @SerializedName("isActive")
    private Boolean isActive;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public CouponTypeModel getCouponType() {
        return couponType;
    }

    public CouponStatusModel getStatus() {
        return status;
    }

    public CouponCodeModel getCode() {
        return code;
    }

    public String getUsageHistory() {
        return usageHistory;
    }

    public Boolean getIsActive() {
        return isActive;
    }
}

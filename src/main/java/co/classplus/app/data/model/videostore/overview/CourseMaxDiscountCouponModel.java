/*
 * Unwraps the best-coupon response along data.optimumCoupon. It gives the coupon, its discount and
 * whether any coupon exists, and the coupon reuses the CouponsModel.CouponDetail type.
 */
package co.classplus.app.data.model.videostore.overview;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class CourseMaxDiscountCouponModel extends BaseResponseModel {
    @Expose @SerializedName("data") private MaxDiscountData data;

    public MaxDiscountData getData() { return data; }

    public static class MaxDiscountData {
        @Expose @SerializedName("optimumCoupon") private OptimumCouponModel optimumCouponModel;

        public OptimumCouponModel getOptimumCouponModel() { return optimumCouponModel; }
    }

    /** The coupon that gives a student the biggest discount on the course. */
    public static class OptimumCouponModel {
        @Expose @SerializedName("coupon") private CouponsModel.CouponDetail coupon;
        /**
         * These are a primitive float and boolean, so keys absent inside optimumCoupon read as 0
         * and false. That looks the same as no discount and no coupon.
         */
        @Expose @SerializedName("maxDiscount") private float maxDiscount;
        @Expose @SerializedName("hasCoupon") private boolean hasCoupon;

        public CouponsModel.CouponDetail getCoupon() { return coupon; }
        public float getMaxDiscount() { return maxDiscount; }
        public boolean isHasCoupon() { return hasCoupon; }
    }
}

/*
 * Models the server's coupon response. Gson fills the error list and a data wrapper that holds one
 * Coupon. CouponCreateDiscountType reads the name and amount to fill its form.
 */
package co.classplus.app.ui.tutor.couponManagement.couponModels;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;
import coupon.ErrorModel;
import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class CouponBaseModel extends BaseResponseModel {
    /**
     * Errors the server reports, as a list of ErrorModel.
     */
    @SerializedName("errors")
    private ArrayList<ErrorModel> errors;
    /**
     * Null when the response has no data; callers check it before reading the coupon.
     */
    @SerializedName("data")
    private CouponBaseData data;

    public ArrayList<ErrorModel> getErrors() {
        return errors;
    }

    public CouponBaseData getData() {
        return data;
    }

    /** What the coupon query or mutation gives back. */
    public static class CouponBaseData {
        /**
         * Null when the response has no coupon; showCoupon returns early on it.
         */
        @SerializedName("coupon")
        private Coupon coupon;

        public Coupon getCoupon() {
            return coupon;
        }
    }

    /** The coupon created, updated or looked up. */
    public static class Coupon {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("code")
        private String code;
        @SerializedName("couponType")
        private String couponType;
        /**
         * Boxed, so it can be null; the form truncates it to an int.
         */
        @SerializedName("amount")
        private Float amount;
        @SerializedName("discountType")
        private String discountType;
        /**
         * Start and end come as the server's strings, and this model does not parse them.
         */
        @SerializedName("startDateTime")
        private String startDateTime;
        @SerializedName("endDateTime")
        private String endDateTime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getCouponType() {
            return couponType;
        }

        public Float getAmount() {
            return amount;
        }

        public String getDiscountType() {
            return discountType;
        }

        public String getStartDateTime() {
            return startDateTime;
        }

        public String getEndDateTime() {
            return endDateTime;
        }
    }
}

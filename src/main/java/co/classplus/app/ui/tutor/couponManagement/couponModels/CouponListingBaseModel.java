/*
 * Models the coupon-list response: Gson fills the list of errors and a data wrapper whose coupons
 * list holds one page of coupons as CouponListingModel entries.
 */
package co.classplus.app.ui.tutor.couponManagement.couponModels;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;
import coupon.ErrorModel;
import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class CouponListingBaseModel extends BaseResponseModel {
    /**
     * Server-side errors for the request; null when the JSON has no "errors" key.
     */
    @SerializedName("errors")
    private ArrayList<ErrorModel> errors;
    @SerializedName("data")
    private CouponListingData data;

    public ArrayList<ErrorModel> getErrors() {
        return errors;
    }

    public CouponListingData getData() {
        return data;
    }

    /** One page of the coupon list. */
    public static class CouponListingData {
        /**
         * Null when the "coupons" key is absent or null in the JSON.
         */
        @SerializedName("coupons")
        private ArrayList<CouponListingModel> coupons;

        public ArrayList<CouponListingModel> getCoupons() {
            return coupons;
        }
    }
}

/*
 * Models one page of a coupon's redemption history: the errors, and a data wrapper holding that
 * page's redemptions plus a total count. The total lets a pager compare how many redemptions it
 * holds with how many exist.
 */
package co.classplus.app.ui.tutor.couponManagement.couponModels;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;
import coupon.ErrorModel;
import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class CouponRedemptionBaseModel extends BaseResponseModel {
    @SerializedName("errors")
    private ArrayList<ErrorModel> errors;
    @SerializedName("data")
    private CouponRedemptionData data;

    public ArrayList<ErrorModel> getErrors() {
        return errors;
    }

    public CouponRedemptionData getData() {
        return data;
    }

    /** One page of a coupon's settled redemptions. */
    public static class CouponRedemptionData {
        @SerializedName("redeems")
        private ArrayList<CouponRedemptionModel> redeems;
        /**
         * Mapped from the snake_case key "redeems_total", while the list uses "redeems". Boxed, so
         * it is null when the key is absent.
         */
        @SerializedName("redeems_total")
        private Integer redeemsTotal;

        public ArrayList<CouponRedemptionModel> getRedeems() {
            return redeems;
        }

        public Integer getRedeemsTotal() {
            return redeemsTotal;
        }
    }
}

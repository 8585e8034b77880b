package co.classplus.app.data.model.videostore.overview;

import co.classplus.app.data.model.base.BaseResponseModel;
import coupon.ErrorModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class CourseCouponsModel extends BaseResponseModel {
    @Expose @SerializedName("errors") private ArrayList<ErrorModel> errors;
    @Expose @SerializedName("data") private CouponsData data;

    public ArrayList<ErrorModel> getErrors() { return errors; }
    public CouponsData getData() { return data; }

    /** The coupons of one page, the label of the applied or best coupon, and the counts. */
    public static class CouponsData {
        /**
         * CouponsData is also the overview's priceDetailsForGuest, so fields added here appear
         * there too.
         */
        @Expose @SerializedName("coupons") private ArrayList<CouponsModel> couponsList;
        @Expose @SerializedName("label") private CouponLabelModel label;
        /**
         * Both counts are boxed and read null when absent. Unboxing them then throws
         * NullPointerException.
         */
        @Expose @SerializedName("inVisibleCouponCount") private Integer inVisibleCouponCount;
        @Expose @SerializedName("totalCount") private Integer totalCount;

        public ArrayList<CouponsModel> getCouponsList() { return couponsList; }
        public CouponLabelModel getLabel() { return label; }
        public Integer getInVisibleCouponCount() { return inVisibleCouponCount; }
        public Integer getTotalCount() { return totalCount; }
    }
}

package co.classplus.app.data.model.videostore.overview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** One coupon as a course's coupon lists show it, with the prices it gives. */
public class CouponsModel {
    @Expose @SerializedName("coupon") private CouponDetail coupon;
    /**
     * Null, not empty, when the coupon comes without price rows.
     */
    @Expose @SerializedName("priceDetails") private ArrayList<CouponPriceDetail> priceDetails;

    public CouponDetail getCoupon() { return coupon; }
    public ArrayList<CouponPriceDetail> getPriceDetails() { return priceDetails; }

    /** The coupon: its code, name, discount label, expiry and action link. */
    public static class CouponDetail {
        /**
         * CouponDetail is also the coupon of CourseMaxDiscountCouponModel's optimum coupon, so a
         * change here changes both. Ids are strings here, unlike the int course ids.
         */
        @Expose @SerializedName("id") private String id;
        @Expose @SerializedName("code") private String code;
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("label") private String label;
        /**
         * Kept apart from id: the coupon's id and its redemption's id are separate values.
         */
        @Expose @SerializedName("redeemId") private String redeemId;
        @Expose @SerializedName("expire") private TextColorModel expire;
        @Expose @SerializedName("link") private TextColorModel link;

        public String getId() { return id; }
        public String getCode() { return code; }
        public String getName() { return name; }
        public String getLabel() { return label; }
        public String getRedeemId() { return redeemId; }
        public TextColorModel getExpire() { return expire; }
        public TextColorModel getLink() { return link; }
    }

    /** A text and the colour it is shown in. */
    public static class TextColorModel {
        @Expose @SerializedName("text") private String text;
        @Expose @SerializedName("color") private String color;

        public String getText() { return text; }
        public String getColor() { return color; }
    }
}

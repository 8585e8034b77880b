package co.classplus.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

/** A coupon's code with the label shown before it. */
public class CouponCodeModel {

    /**
     * Label and code are separate strings; either is null if the server omits it.
     */
    @SerializedName("label")
    private String label;
    @SerializedName("code")
    private String code;

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }
}

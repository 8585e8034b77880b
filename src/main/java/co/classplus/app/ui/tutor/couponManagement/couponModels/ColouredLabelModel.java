package co.classplus.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

/** A coupon's label (its status or who it is for) and the colour it shows in. */
public class ColouredLabelModel {

    @SerializedName("name")
    private String name;
    /**
     * The colour string is kept as the server sends it, and is null when absent.
     */
    @SerializedName("color")
    private String color;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}

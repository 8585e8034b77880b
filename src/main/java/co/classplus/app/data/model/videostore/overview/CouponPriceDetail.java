package co.classplus.app.data.model.videostore.overview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One row of a price breakdown: its label and amount text. */
public class CouponPriceDetail {
    @Expose @SerializedName("label") private String label;
    /**
     * The amount is a display string, not a number; nothing here parses it.
     */
    @Expose @SerializedName("value") private String value;

    public String getLabel() { return label; }
    public String getValue() { return value; }
}

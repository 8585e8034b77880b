package co.classplus.app.data.model.bundlerecommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The cart the server made for a purchase: its order id and the payment gateway's order. */
public class DataCart {

    @Expose @SerializedName("orderId") private String orderId;
    @Expose @SerializedName("gatewayOrderId") private String gatewayOrderId;
    /**
     * Boxed, so a missing "gatewayTimeout" reads as null, not 0. Unboxing it without a check
     * throws.
     */
    @Expose @SerializedName("gatewayTimeout") private Integer gatewayTimeout;

    public String getOrderId() { return orderId; }
    public String getGatewayOrderId() { return gatewayOrderId; }
    public Integer getGatewayTimeout() { return gatewayTimeout; }
}

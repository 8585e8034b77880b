package co.classplus.app.data.model.bundlerecommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** What a checkout deeplink pays with: the cart to pay for and the gateway's payment methods. */
public class GatewaysPayloadData {

    @Expose @SerializedName("cartId") private String cartId;
    @Expose @SerializedName("gatewayCode") private String gatewayCode;
    /**
     * Null, not empty, when "methods" is absent. Gson builds the list only when the key is
     * present.
     */
    @Expose @SerializedName("methods") private ArrayList<GatewayMethodModel> methods;

    public String getCartId() { return cartId; }
    public String getGatewayCode() { return gatewayCode; }
    public ArrayList<GatewayMethodModel> getMethods() { return methods; }
}

package co.classplus.app.data.model.bundlerecommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One payment method a gateway offers: its name and logo. */
public class GatewayMethodModel {

    /**
     * Either field is null when the server leaves it out, because Gson sets no default.
     */
    @Expose @SerializedName("methodName") private String methodName;
    @Expose @SerializedName("imageUrl") private String imageUrl;

    public String getMethodName() { return methodName; }
    public String getImageUrl() { return imageUrl; }
}

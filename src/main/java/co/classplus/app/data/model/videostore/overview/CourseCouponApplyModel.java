/*
 * Reads the result of applying or removing a coupon: a list of errors, and the Redemption with its
 * id and state as strings. Either part is null when its key is absent.
 */
package co.classplus.app.data.model.videostore.overview;

import co.classplus.app.data.model.base.BaseResponseModel;
import coupon.ErrorModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class CourseCouponApplyModel extends BaseResponseModel {
    /**
     * This may be null rather than empty when no errors come back, so check it before iterating.
     */
    @Expose @SerializedName("errors") private ArrayList<ErrorModel> errors;
    @Expose @SerializedName("data") private Redemption data;

    public ArrayList<ErrorModel> getErrors() { return errors; }
    public Redemption getData() { return data; }

    /** The redemption the coupon mutation made or reversed. */
    public static class Redemption {
        @Expose @SerializedName("id") private String id;
        @Expose @SerializedName("state") private String state;

        public String getId() { return id; }
        public String getState() { return state; }
    }
}

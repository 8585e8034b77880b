package co.classplus.app.data.model.bundlerecommendation;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;
import coupon.ErrorModel;
import java.util.ArrayList;

/** A server model of the API; Gson fills it: the courses recommended with a course, or errors. */
public class BaseBundleModel extends BaseResponseModel {

    @SerializedName("errors") private ArrayList<ErrorModel> errors;
    @SerializedName("data") private BundleData data;

    public ArrayList<ErrorModel> getErrors() { return errors; }
    public BundleData getData() { return data; }

    public static class BundleData {
        @SerializedName("keys") private ArrayList<Key> keys;

        public ArrayList<Key> getKeys() { return keys; }
    }
}

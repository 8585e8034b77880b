package co.classplus.app.data.model.bundlerecommendation;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class CartResponseModel extends BaseResponseModel {

    /**
     * Null when the response has no "data" object, so check it before use.
     */
    @Expose @SerializedName("data") private DataCart data;

    public DataCart getData() { return data; }
}

/*
 * Gson fills this answer with the list of TaxGstModel options under data.gstOptionValue, beside
 * the status and message from BaseResponseModel.
 */
package co.classplus.app.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class TaxGstResponseModel extends BaseResponseModel {

    @Expose @SerializedName("data") private Data data;

    public Data getData() { return data; }

    public static class Data {
        @Expose @SerializedName("gstOptionValue") private ArrayList<TaxGstModel> gstOptionValue;

        /**
         * Null, not empty, when the JSON has no gstOptionValue key.
         */
        public ArrayList<TaxGstModel> getGstOptionValue() { return gstOptionValue; }
    }
}

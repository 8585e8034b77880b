/*
 * Wraps the server's list of EMI schemes: the JSON data.schemes becomes
 * getEmiSchemes().getSchemes(), and each element is an EzCredScheme.
 */
package co.classplus.app.data.model.payments.ezcred;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class EzCredSchemesResponse extends BaseResponseModel {

    @Expose @SerializedName("data") private EmiSchemes emiSchemes;

    public EmiSchemes getEmiSchemes() { return emiSchemes; }

    /** The EMI schemes the organisation offers. */
    public static class EmiSchemes {
        /**
         * Null, not empty, when the schemes key is absent, just as emiSchemes is null when data is
         * absent.
         */
        @Expose @SerializedName("schemes") private ArrayList<EzCredScheme> schemes;

        public ArrayList<EzCredScheme> getSchemes() { return schemes; }
    }
}

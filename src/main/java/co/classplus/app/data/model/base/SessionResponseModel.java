package co.classplus.app.data.model.base;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class SessionResponseModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private SessionData data;

    /**
     * This is null when the answer has no data object.
     */
    public SessionData getData() {
        return data;
    }

    /** The analytics session the server opened. */
    public static class SessionData {

        @Expose
        @SerializedName("token")
        private String token;

        /**
         * This is null when the data object carries no token.
         */
        public String getToken() {
            return token;
        }
    }
}

/*
 * Gson fills this answer, whose data object carries a refreshed access token and its expiry time,
 * both as strings. The status and message come from BaseResponseModel.
 */
package co.classplus.app.data.model.base;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A refreshed access token and when it expires. */
public class AuthTokenModel extends BaseResponseModel {

    /**
     * Gson reaches this field through the JSON key data in SerializedName; the Java field name
     * plays no part.
     */
    @Expose
    @SerializedName("data")
    private AuthToken authToken;

    public AuthToken getAuthToken() {
        return authToken;
    }

    public void setAuthToken(AuthToken authToken) {
        this.authToken = authToken;
    }

    public static class AuthToken {

        @Expose
        @SerializedName("token")
        private String token;

        /**
         * The expiry stays in the server's string form, and nothing in this class parses it.
         */
        @Expose
        @SerializedName("tokenExpiryTime")
        private String tokenExpiryTime;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getTokenExpiryTime() {
            return tokenExpiryTime;
        }

        public void setTokenExpiryTime(String tokenExpiryTime) {
            this.tokenExpiryTime = tokenExpiryTime;
        }
    }
}

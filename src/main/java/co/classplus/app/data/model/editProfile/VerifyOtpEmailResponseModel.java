package co.classplus.app.data.model.editProfile;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.UserBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class VerifyOtpEmailResponseModel extends BaseResponseModel {

    /**
     * Null when the response has no data key; check it before reading the user or the token.
     */
    @Expose @SerializedName("data") private VerifiedEmail data;

    public VerifiedEmail getData() { return data; }

    /** The user with the e-mail now verified, and the access token issued for it. */
    public static class VerifiedEmail {
        @Expose @SerializedName("user") private UserBaseModel user;
        @Expose @SerializedName("token") private String token;
        /**
         * The expiry is kept as the server's string and must be parsed before any time is compared
         * with it.
         */
        @Expose @SerializedName("tokenExpiryTime") private String tokenExpiryTime;

        public UserBaseModel getUser() { return user; }
        public String getToken() { return token; }
        public String getTokenExpiryTime() { return tokenExpiryTime; }
    }
}

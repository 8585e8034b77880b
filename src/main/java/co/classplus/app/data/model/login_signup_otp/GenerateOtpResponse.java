package co.classplus.app.data.model.login_signup_otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The OTP session the server opened: the verify call sends its id back with the code. */
public class GenerateOtpResponse {

    /**
     * A long, not an int, so large ids fit. It reads 0 when the key is missing.
     */
    @Expose @SerializedName("sessionId") private long sessionId;

    public long getSessionId() { return sessionId; }
    public void setSessionId(long sessionId) { this.sessionId = sessionId; }
}

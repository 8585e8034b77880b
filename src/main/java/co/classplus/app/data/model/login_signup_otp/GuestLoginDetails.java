package co.classplus.app.data.model.login_signup_otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The login details of a guest (user type Guest); UserLoginDetails.parseUserDetailsV2 returns it for that type. */
public class GuestLoginDetails extends UserLoginDetails {

    @Expose @SerializedName("guestId") private int guestId;

    /**
     * Gson can call this no-argument constructor. guestId stays 0 until parsing sets it.
     */
    public GuestLoginDetails() {
    }

    public GuestLoginDetails(int guestId) {
        this.guestId = guestId;
    }

    public int getGuestId() { return guestId; }
}

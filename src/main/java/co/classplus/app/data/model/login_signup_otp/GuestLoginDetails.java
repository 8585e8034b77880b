package co.classplus.app.data.model.login_signup_otp;

/** The login details of a guest (user type Guest); UserLoginDetails.parseUserDetailsV2 returns it for that type. */
public class GuestLoginDetails extends UserLoginDetails {
}

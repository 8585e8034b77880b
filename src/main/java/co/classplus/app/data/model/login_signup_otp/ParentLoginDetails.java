package co.classplus.app.data.model.login_signup_otp;

/** The login details of a parent (user type Parent); UserLoginDetails.parseUserDetailsV2 returns it for that type. */
public class ParentLoginDetails extends UserLoginDetails {
}

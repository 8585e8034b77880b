package co.classplus.app.data.model.login_signup_otp;

/** The login details of a tutor (user type Tutor); UserLoginDetails.parseUserDetailsV2 returns it for that type. */
public class TutorLoginDetails extends UserLoginDetails {
}

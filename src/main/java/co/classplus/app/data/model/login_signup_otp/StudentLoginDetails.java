package co.classplus.app.data.model.login_signup_otp;

/** The login details of a student (user type Student); UserLoginDetails.parseUserDetailsV2 returns it for that type. */
public class StudentLoginDetails extends UserLoginDetails {
}

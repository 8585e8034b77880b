package co.classplus.app.ui.common.loginV2

import co.classplus.app.data.model.login_signup_otp.UserLoginDetails
import co.classplus.app.data.model.signups.CountryResponse
import com.truecaller.android.sdk.TrueProfile

/**
 * What the sign-up screen needs when a login ends in registration: the number or e-mail entered,
 * the OTP session, the organisation's sign-up flags (1 yes, 0 no, -1 unset), and what the server
 * already knows about the user.
 */
data class RegistrationData(
    @get:JvmName("enteredMobileNumberOrEmail") @set:JvmName("enteredMobileNumberOrEmail")
    var enteredMobileNumberOrEmail: String? = null,
    var otp: String? = null,
    var sessionId: Long = 0,
    var isEmailRequired: Int = 0,
    var isParentLogin: Int = 0,
    var logInType: Int = 0,
    var isRetryViaCall: Int = 0,
    var isMobileVerificationRequired: Int = 0,
    var isStartedByGuest: Int = 0,
    var countryCode: String? = null,
    var saveUserInfoType: Int = -1,
    var isSecondaryVisible: Int = -1,
    var trueCallerProfile: TrueProfile? = null,
    var whatsappId: String? = null,
    @set:JvmName("user")
    var user: UserLoginDetails.User? = null,
    @set:JvmName("countryResponse")
    var countryResponse: ArrayList<CountryResponse>? = null,
) {
    // The same values under the accessor names the Java-style callers use.
    fun getEnteredMobileNumberOrEmail(): String? = enteredMobileNumberOrEmail

    /**
     * This compiles only because the property's getter and setter are renamed on the JVM;
     * otherwise their names would clash with these methods.
     */
    fun setEnteredMobileNumberOrEmail(value: String?) {
        enteredMobileNumberOrEmail = value
    }

    fun setUser(value: UserLoginDetails.User?) {
        user = value
    }

    fun setCountryResponse(value: ArrayList<CountryResponse>?) {
        countryResponse = value
    }
}

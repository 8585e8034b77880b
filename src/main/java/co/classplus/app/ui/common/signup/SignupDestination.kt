package co.classplus.app.ui.common.signup

/** Where the sign-up screen goes after registering: the user's home, or back to the OTP step. */
enum class SignupDestination {
    /**
     * OPEN_OTP makes SignUpActivityV2 finish and return to the OTP screen.
     */
    OPEN_HOME, OPEN_OTP
}

package app.editprofile.ui

/** The profile screen's side of the OTP sheet: which contact the user has just verified. */
interface OtpVerificationCallback {
    /**
     * Each contact kind has its own call; OtpVerifyListener maps both to one action.
     */
    fun onMobileVerified()

    fun onEmailVerified()
}

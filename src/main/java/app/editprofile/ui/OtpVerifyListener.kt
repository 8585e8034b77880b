package app.editprofile.ui

/**
 * The profile info tab's side of the OTP sheet (a verified contact resumes the edit that asked
 * for it) and of its field list.
 */
interface OtpVerifyListener : OtpVerificationCallback {
    fun onEditAfterPermission()
    fun openAddParent()
    fun refreshInfo()
    fun onUpdateItemPlaceholder()
    fun onDataCleared()

    /**
     * Either verified contact resumes the edit. Implementers override onEditAfterPermission, not
     * these two.
     */
    override fun onMobileVerified() = onEditAfterPermission()

    override fun onEmailVerified() = onEditAfterPermission()
}

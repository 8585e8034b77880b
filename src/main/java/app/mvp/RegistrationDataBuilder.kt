/*
 * Builds RegistrationData from fixed user fields and the current org settings on each call. It
 * reads the settings supplier again for every field, so each field reflects the supplier at that
 * moment. When the settings or their data are null, each field falls back to a flag default.
 */
package app.mvp

import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.ui.common.loginV2.RegistrationData
import co.classplus.app.utils.AppConstants

class RegistrationDataBuilder(
    private val name: String?,
    private val mobile: String?,
    private val userId: Long,
    private val orgSettings: () -> OrgSettingsResponse?,
    private val _userType : Int
) : ()->RegistrationData {
    /**
     * Constructor values are placed as given: name fills enteredMobileNumberOrEmail, mobile fills
     * otp and userId fills sessionId. isStartedByGuest is always YES, saveUserInfoType and
     * isSecondaryVisible fall back to INVALID rather than NO, and countryCode may stay null.
     */
    override fun invoke(): RegistrationData {
        return RegistrationData(
            enteredMobileNumberOrEmail = name,
            otp = mobile,
            sessionId = userId,
            isEmailRequired = orgSettings()?.data?.isEmailRequired ?: AppConstants.YesNoFlag.NO.value,
            isParentLogin = orgSettings()?.data?.isParentLoginAvailable
                ?: AppConstants.YesNoFlag.NO.value,
            logInType = _userType,
            isRetryViaCall = orgSettings()?.data?.isRetryViaCallEnabled ?: AppConstants.YesNoFlag.NO.value,
            isMobileVerificationRequired = orgSettings()?.data?.isMobileVerificationRequired ?: AppConstants.YesNoFlag.NO.value,
            isStartedByGuest = AppConstants.YesNoFlag.YES.value,
            countryCode = orgSettings()?.data?.countryCode,
            saveUserInfoType = orgSettings()?.data?.saveUserInfoType ?: AppConstants.YesNoFlag.INVALID.value,
            isSecondaryVisible = orgSettings()?.data?.isSecondaryVisible ?: AppConstants.YesNoFlag.INVALID.value
        )
    }
}

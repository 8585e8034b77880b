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
     * Each flag falls back to NO when org settings or their data are absent; the save and
     * secondary number flags fall back to INVALID instead.
     */
    override fun invoke(): RegistrationData {
        return RegistrationData(
            name = name,
            mobile = mobile,
            userId = userId,
            isEmailVisible = orgSettings()?.data?.isEmailRequired ?: AppConstants.YesNoFlag.NO.value,
            isParentVisible = orgSettings()?.data?.isParentLoginAvailable
                ?: AppConstants.YesNoFlag.NO.value,
            userType = _userType,
            isRetryViaCallVisible = orgSettings()?.data?.isRetryViaCallEnabled ?: AppConstants.YesNoFlag.NO.value,
            mobileVerificationRequired = orgSettings()?.data?.isMobileVerificationRequired ?: AppConstants.YesNoFlag.NO.value,
            registrationRequired = AppConstants.YesNoFlag.YES.value,
            mobileCoutrCode = orgSettings()?.data?.countryCode,
            saveToDb = orgSettings()?.data?.saveUserInfoType ?: AppConstants.YesNoFlag.INVALID.value,
            isSecondaryNumberRequired = orgSettings()?.data?.isSecondaryVisible ?: AppConstants.YesNoFlag.INVALID.value
        )
    }
}

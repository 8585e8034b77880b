package app.otp.verify

import app.extensions.isNonEmptyString
import co.classplus.app.utils.AppConstants
import kotlinx.coroutines.CoroutineScope
import ui.FingerprintResult

// Submits the entered OTP; the extra params are only passed along when they carry an IFSC code.
class OtpSubmitCoroutine(
    private val sheet: OtpVerificationSheet,
    private val fingerprint: FingerprintResult,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when {
            // The IFSC check decides whether extraParams is forwarded; a null map, a missing key
            // or an empty value all fall through to the call without it.
            isNonEmptyString(sheet.extraParams?.get(AppConstants.ProfileFieldKey.IFSC_CODE.value)) -> sheet.viewModel.verifyEmailOtp(sheet.sessionId, sheet.otpBinding.otpInput.text.toString(), sheet.email, fingerprint.fingerPrint, sheet.extraParams)
            else -> sheet.viewModel.verifyEmailOtp(sheet.sessionId, sheet.otpBinding.otpInput.text.toString(), sheet.email, fingerprint.fingerPrint)
        }
    }
}

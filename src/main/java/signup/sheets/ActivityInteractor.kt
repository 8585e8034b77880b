/*
 * Adapts a BaseActivity to SignUpSheet's callbacks: on OTP verification it shows loading, plus an
 * error message when the session id is zero or the token null, and dismissal finishes the
 * activity.
 */
package signup.sheets

import app.mvp.UserVerificationViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.BaseActivity
import co.rios.aeqhq.R

class ActivityInteractor(val activity: BaseActivity, viewModel: UserVerificationViewModel) : SignUpSheet.SignUpInteractor {

    override fun onOtpVerified(mobileNumber: String, otpToken: String?, sessionId: Long) {
        activity.showLoading()
        if (sessionId == 0L || otpToken == null) activity.showMessage(ClassplusApplication.appContext.getString(R.string.error_occurred_please_try_again))
    }

    override fun onDismissed() {
        activity.finish()
    }
}

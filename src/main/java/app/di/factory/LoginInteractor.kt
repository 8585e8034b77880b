/*
 * Carries out the last login step after an OTP or a Truecaller verification is submitted.
 * onOtpSubmit first gets a device fingerprint, then sends the request to either the OTP view model
 * or the Truecaller view model and observes the returned LiveData against the activity. Each
 * observer shows the empty state while loading. On SUCCESS or ERROR it refreshes the activity,
 * reports any error, acts on the LoginResult and removes itself. A TokenResult saves the token,
 * starts the subscriber service, opens the home screen for the user's role and finishes the
 * activity; a RegistrationResult opens signup; a SnackbarResult restarts at the landing screen.
 */
package app.di.factory

import analytics.webengage.WebEngageCentralizedEvents
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.LiveData
import app.analytics.AnalyticsEvent
import app.extensions.isNonEmptyString
import app.mvp.ErrorWrapper
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import app.mvp.WrappedExceptionError
import app.truecaller.TruecallerCallback
import app.util.DiskCacheFactory
import app.util.TokenManager
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService
import co.classplus.app.ui.common.loginV2.LoginBottomSheetActivity
import co.classplus.app.ui.common.loginV2.LoginLandingActivity
import co.classplus.app.ui.common.loginV2.OtpFragment
import co.classplus.app.ui.common.signup.SignUpActivityV2
import co.classplus.app.ui.parent.home.ParentHomeActivity
import co.classplus.app.ui.student.home.StudentHomeActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import com.truecaller.android.sdk.TrueProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cache.StabilityLevel

/**
 * LoginInteractor — handles OTP submission for the login flow.
 *
 * Responsibilities:
 * 1. Verifies OTP logins via LoginOtpViewModel
 * 2. Verifies Truecaller logins via TruecallerLoginViewModel
 * 3. Navigates according to the resulting LoginResult
 * 4. Shows error messages from failed verifications
 */
class LoginInteractor(
    val activity: BaseActivity,
    val otpPresenter: LoginOtpViewModel?,
    val truecallerPresenter: TruecallerLoginViewModel?,
) : OtpFragment.OtpSubmitListener {

    // ========== OTP Login ==========

    override fun onOtpSubmit(
        contactNo: String,
        otp: String,
        type: Int,
        sessionId: Long,
        isForResult: Boolean,
        profile: TrueProfile?,
        callback: TruecallerCallback?
    ) {
        // Progress is shown before the asynchronous fingerprint lookup, so the user sees activity
        // while the disk cache produces it.
        activity.showProgress()
        // Every branch below needs the fingerprint, so no verification starts until this callback
        // delivers it.
        DiskCacheFactory(ClassplusApplication.context).createDiskCache(3).getFingerprint(StabilityLevel.STABLE) {
            // Switching to Dispatchers.Main is required because LiveData.observe and the activity
            // calls made further down must run on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                // Branch order matters: a Truecaller profile wins over a callback, and the OTP
                // path runs only when both are null; contactNo, otp and sessionId are ignored on
                // the Truecaller branches.
                if (profile != null) {
                    verifyTruecallerUser(type, it.fingerPrint, profile, null)
                } else if (callback != null) {
                    verifyTruecallerUser(type, it.fingerPrint, null, callback)
                } else {
                    verifyOtpLogin(
                        contactNo = contactNo,
                        otp = otp,
                        type = type,
                        sessionId = sessionId,
                        isForResult = isForResult,
                        fingerPrint = it.fingerPrint
                    )
                }
            }
        }
    }

    /**
     * Requires otpPresenter to be non-null; the !! below throws otherwise.
     */
    private fun verifyOtpLogin(
        contactNo: String,
        otp: String?,
        type: Int,
        sessionId: Long,
        isForResult: Boolean,
        fingerPrint: String
    ) {
        // A session id of 0 or a missing otp cannot be verified, so this returns with a generic
        // error before the view model is called; for example, sessionId 0L with otp "1234" still
        // takes this exit.
        if (sessionId == 0L || otp == null) {
            activity.refreshData()
            activity.showError(ClassplusApplication.context.getString(R.string.error_occurred_please_try_again))
            return
        }

        // The trial flag is true whenever the launching intent carries the
        // OPEN_TRIAL_CLASS_REQUEST extra, whatever its value; the org id comes from the view
        // model's base.
        val verifiedUserObservable = otpPresenter!!.loginWithOtp(
            enteredMobileNumberOrEmail = contactNo,
            otp = otp,
            loginType = type,
            srnId = sessionId,
            orgId = otpPresenter.getBase().getSelectedOrgId(),
            fingerPrint = fingerPrint,
            isTrail = activity.intent.hasExtra("OPEN_TRIAL_CLASS_REQUEST")
        )

        // The observer is bound to the activity's lifecycle, and each emission is forwarded with
        // the original otp and session id because the for-result reply needs them.
        verifiedUserObservable.observe(activity) {
            onOtpVerifyResult(isForResult, verifiedUserObservable, otp, sessionId, it)
        }
    }

    /**
     * Handles one emission of the verification LiveData; only SUCCESS and ERROR are terminal, and
     * both detach the observer.
     */
    private fun onOtpVerifyResult(
        isForResult: Boolean,
        verifiedUserObservable: LiveData<Resource<LoginResult>>,
        otp: String,
        sessionId: Long,
        resource: Resource<LoginResult>
    ) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                activity.refreshData()
                // In for-result mode the otp and session id go back to the caller instead of
                // navigating; setResult is applied only when the activity is a
                // LoginBottomSheetActivity, while any other activity just finishes.
                if (isForResult) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("param_otp_token", otp)
                    resultIntent.putExtra("param_session_id", sessionId)
                    (activity as? LoginBottomSheetActivity)?.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                } else {
                    handleLoginResult(resource.data)
                }
                // Detaching after a terminal state keeps a later emission of the same LiveData
                // from navigating a second time.
                verifiedUserObservable.removeObservers(activity)
            }

            ResourceStatus.ERROR -> {
                activity.refreshData()
                // The error message is shown first; for-result callers then get RESULT_CANCELED,
                // while otherwise any LoginResult carried with the error is still acted on, and a
                // null one does nothing.
                handleError(resource.error)
                if (isForResult) {
                    (activity as? LoginBottomSheetActivity)?.setResult(Activity.RESULT_CANCELED, Intent())
                    activity.finish()
                } else {
                    handleLoginResult(resource.data)
                }
                verifiedUserObservable.removeObservers(activity)
            }

            // LOADING leaves the observer attached so the terminal state still arrives.
            ResourceStatus.LOADING -> {
                activity.showEmptyState()
            }

            else -> {}
        }
    }

    // ========== Truecaller Login ==========

    fun verifyTruecallerUser(type: Int, fingerPrint: String, profile: TrueProfile?, callback: TruecallerCallback?) {
        // Requires truecallerPresenter to be non-null; onOtpSubmit passes either the profile or
        // the callback, with the other one null.
        val verifiedUserObservable = truecallerPresenter!!.checkUserExists(
            type,
            truecallerPresenter.getBase().getOrgId(),
            fingerPrint,
            profile,
            callback
        )
        verifiedUserObservable.observe(activity) {
            onTruecallerVerifyResult(verifiedUserObservable, it)
        }
    }

    /**
     * Mirrors the OTP handler without the for-result branch, so a terminal state always goes
     * through handleLoginResult.
     */
    private fun onTruecallerVerifyResult(
        verifiedUserObservable: LiveData<Resource<LoginResult>>,
        resource: Resource<LoginResult>
    ) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                activity.refreshData()
                handleLoginResult(resource.data)
                verifiedUserObservable.removeObservers(activity)
            }

            ResourceStatus.ERROR -> {
                activity.refreshData()
                handleError(resource.error)
                // Whatever LoginResult accompanies the error is still acted on; a null one leaves
                // the screen unchanged.
                handleLoginResult(resource.data)
                verifiedUserObservable.removeObservers(activity)
            }

            ResourceStatus.LOADING -> {
                activity.showEmptyState()
            }

            else -> {}
        }
    }

    // ========== Result Handling ==========

    /**
     * Central handler for LoginResult — decides what the Activity should do next.
     * - TokenResult: user is verified → navigate to home
     * - RegistrationResult: open signup
     * - SnackbarResult: navigate to login landing with the message
     */
    private fun handleLoginResult(result: LoginResult?) {
        when (result) {
            is LoginResult.TokenResult -> navigateAfterLogin(result)
            is LoginResult.RegistrationResult -> openSignUp(result)
            is LoginResult.SnackbarResult -> openLoginLanding(result)
            // A null result, such as an error that carries no data, leaves the current screen
            // unchanged.
            null -> {}
        }
    }

    /**
     * The guard returns only when a present view model reports false; an absent one gives null,
     * which is not false. For example, with otpPresenter null and Truecaller reporting true,
     * navigation proceeds.
     */
    fun navigateAfterLogin(tokenResult: LoginResult.TokenResult) {
        if (otpPresenter?.isLoggedIn() == false || truecallerPresenter?.isLoggedIn() == false) {
            return
        }

        try {
            // A failure to save the token is caught and printed, so navigation goes on regardless.
            TokenManager.saveToken(tokenResult.accessToken)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        startSubscriberUpdateService()
        var intent: Intent?

        if (otpPresenter == null) {
            if (truecallerPresenter!!.isStudent()) {
                truecallerPresenter.updateUserInfo(
                    AnalyticsEvent.APP_LAUNCH.eventId, null,
                    null, null, null)
                intent = Intent(activity, StudentHomeActivity::class.java)
            } else if (truecallerPresenter.isParent()) {
                intent = Intent(activity, ParentHomeActivity::class.java)
            } else {
                intent = Intent(activity, HomeActivity::class.java)
            }
        } else {
            if (otpPresenter.isStudent()) {
                otpPresenter.updateUserInfo(
                    AnalyticsEvent.APP_LAUNCH.eventId, null,
                    null, null, null)
                intent = Intent(activity, StudentHomeActivity::class.java)
            } else if (otpPresenter.isParent()) {
                intent = Intent(activity, ParentHomeActivity::class.java)
            } else {
                intent = Intent(activity, HomeActivity::class.java)
            }
        }

        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back from home does not
        // return to the login screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // The trial-class extra is carried forward so the home screen receives the same request.
        if (activity.intent.hasExtra("OPEN_TRIAL_CLASS_REQUEST")) {
            intent.putExtra("OPEN_TRIAL_CLASS_REQUEST",
                activity.intent.getParcelableExtra<Parcelable>("OPEN_TRIAL_CLASS_REQUEST"))
        }
        activity.startActivity(intent)
        // One map is shared by both event blocks; when both view models exist, the second block
        // overwrites signup_source before firing its own event.
        val eventParam = HashMap<String, Any>()
        // Each present view model fires its own app-launch and logged_in events, tagging
        // signup_source DEFAULT for OTP and TRUECALLER for Truecaller.
        otpPresenter?.let {
            WebEngageCentralizedEvents.trackAppLaunch(
                it.getDataManager().getAuthToken2(),
                it.getDataManager().getUnreadCount(),
                it.getDataManager().getCacheSize(),
                activity
            )
            eventParam["signup_source"] = AppConstants.SignupSource.DEFAULT.value
            WebEngageCentralizedEvents.fireWebEngageEvent (
                "logged_in", eventParam, activity)
        }
        truecallerPresenter?.let {
            WebEngageCentralizedEvents.trackAppLaunch(
                it.getDataManager().getAuthToken2(),
                it.getDataManager().getUnreadCount(),
                it.getDataManager().getCacheSize(),
                activity
            )
            eventParam["signup_source"] = AppConstants.SignupSource.TRUECALLER.value
            WebEngageCentralizedEvents.fireWebEngageEvent (
                "logged_in", eventParam, activity)
        }
        activity.finish()
    }

    fun startSubscriberUpdateService() {
        // The service is started with PARAM_TYPE 4 right after the token is saved and before the
        // home screen opens.
        val service = Intent(activity, SubscriberUpdateService::class.java).apply {
            putExtra("PARAM_TYPE", 4)
        }
        activity.startService(service)
    }

    /**
     * ErrorWrapper shows nothing. A wrapped exception or Retrofit error shows its message only
     * when that message is non-null, and null or any other Error type is ignored.
     */
    fun handleError(error: Error?) {
        when (error) {
            is ErrorWrapper -> return
            is WrappedExceptionError -> error.exception?.message?.let(activity::showMessage3)
            is RetrofitErrorWrapper -> error.retrofitException?.errorMessage?.let(activity::showMessage3)
        }
    }

    /**
     * Copies every registration field into param_ extras and adds the trial extra when present. It
     * starts signup for result with request code 1378, so the outcome returns to this activity,
     * which, unlike on the home path, is not finished here.
     */
    fun openSignUp(registrationResult: LoginResult.RegistrationResult) {
        val signUpIntent = Intent(activity, SignUpActivityV2::class.java).apply {
            putExtra(
                "param_mobile_number_or_email", registrationResult.registrationData.enteredMobileNumberOrEmail
            )
            putExtra("param_login_type", registrationResult.registrationData.logInType)
            putExtra("param_details", registrationResult.registrationData.user)
            putParcelableArrayListExtra("param_country", registrationResult.registrationData.countryResponse)
            putExtra("param_country_code", registrationResult.registrationData.countryCode)
            putExtra("param_is_retry_via_call_enabled", registrationResult.registrationData.isRetryViaCall)
            putExtra(
                "param_is_mobile_verification_required", registrationResult.registrationData.isMobileVerificationRequired
            )
            putExtra("param_session_id", registrationResult.registrationData.sessionId)
            putExtra("param_otp_token", registrationResult.registrationData.otp)
            putExtra("param_startedby_guest", registrationResult.registrationData.isStartedByGuest)
            putExtra("param_is_email_required", registrationResult.registrationData.isEmailRequired)
            putExtra("param_parent_login_available", registrationResult.registrationData.isParentLogin)
            putExtra("param_truecaller_profile", registrationResult.registrationData.trueCallerProfile)
            putExtra("param_sign_up_info_type", registrationResult.registrationData.saveUserInfoType)
            putExtra("param_is_secondary_visible", registrationResult.registrationData.isSecondaryVisible)
            putExtra("param_whatsapp_id", registrationResult.registrationData.whatsappId)
        }

        if (activity.intent.hasExtra("OPEN_TRIAL_CLASS_REQUEST")) {
            signUpIntent.putExtra(
                "OPEN_TRIAL_CLASS_REQUEST", activity.intent.getParcelableExtra<Parcelable>("OPEN_TRIAL_CLASS_REQUEST")
            )
        }
        activity.startActivityForResult(signUpIntent, 1378)
    }

    /**
     * Clears the existing task; the snackbar extra is added only when isNonEmptyString accepts the
     * message, so a null or empty message gives a plain landing screen.
     */
    fun openLoginLanding(snackbarResult: LoginResult.SnackbarResult) {
        val loginIntent = Intent(activity, LoginLandingActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (isNonEmptyString(snackbarResult.message)) {
                putExtra("PARAM_SNACK_BAR", snackbarResult.message)
            }
        }
        activity.startActivity(loginIntent)
    }
}

/*
 * A bottom-sheet dialog that sends a one-time code to a mobile number or an email address, then
 * checks the code the user types. When the view is created it asks the view model to send a code
 * and starts observing two results. The code-request result drives a one-second resend countdown
 * that ends by showing a "send again" link. The verify result either closes the sheet and tells
 * the callback which channel was verified, or shows an error. The countdown is a chain of
 * main-thread posts that stops while the sheet is not visible, and onStart restarts it after an
 * onStop.
 */
package app.otp.verify

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.editprofile.ui.OtpVerificationCallback
import app.editprofile.viewmodel.OtpVerificationViewModel
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isGreaterThan
import app.extensions.isNonEmptyString
import app.extensions.setLoading
import app.mvp.ProgressBottomSheetDialog
import app.mvp.RetrofitErrorWrapper
import app.mvp.ViewModelFactory
import app.ui.binding.BottomSheetOtpVerifyBinding
import app.util.AppSignatureHelper
import app.util.ChatDisabledEvent
import app.util.DiskCacheFactory
import app.util.ErrorLogger
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import cache.StabilityLevel

/**
 * Every constructor value defaults to null, and without vmFactory the sheet dismisses itself
 * during view creation. When mobile is non-empty it wins over email for every request, heading,
 * verify call and success callback.
 */
class OtpVerificationSheet(
    private val vmFactory: ViewModelFactory? = null,
    internal val email: String? = null,
    private val bottomSheetCallback: OtpVerificationCallback? = null,
    private val referrer: String? = null,
    private val mobile: String? = null,
    internal val extraParams: HashMap<String, String>? = null,
    ) : ProgressBottomSheetDialog() {

    /**
     * Assigned only when vmFactory is present; the early-dismiss path returns before any code that
     * reads it.
     */
    internal lateinit var viewModel: OtpVerificationViewModel
    /**
     * Session id from a successful code request; it stays 0 until one succeeds, and the mobile
     * verify call sends it as is.
     */
    internal var sessionId: Long = 0
    internal lateinit var otpBinding: BottomSheetOtpVerifyBinding
    private var handler: Handler? = null
    private var flag = AppConstants.YesNoFlag.NO.value
    private var resumePending = false
    private var pendingRunnable: Runnable? = null
    /**
     * Seconds left on the resend countdown, lowered before each one-second tick, so a start value
     * of 46 shows 45 down to 1 and reveals the link after about 46 seconds.
     */
    private var timerSeconds = 46;
    private var resendCount = 0
    /**
     * Kept as a single instance so setupViews can remove it before adding it, which keeps it from
     * being registered twice on the input.
     */
    private val otpTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(arg0: Editable) {
            updateVerifyButtonState()
        }
    }
    /**
     * Returns the first value from AppSignatureHelper.getAppSignatures, or an empty string when it
     * returns none; the result is handed to the view model as the code hash.
     */
    fun getDeviceId() : String {
        val signatureHelper = AppSignatureHelper(requireContext())
        val signatures = signatureHelper.getAppSignatures()
        return signatures.firstOrNull().orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyleSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet cannot be cancelled by touch, and the back key is routed through closeSheet so
        // the keyboard is hidden before dismissing. It opens fully expanded.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setCancelable(false)
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                closeSheet()
                true
            } else {
                false
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        val bottomSheet = dialog.behavior
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        otpBinding = BottomSheetOtpVerifyBinding.inflate(inflater, container, false)
        // Re-created by the system, the sheet has none of its constructor values (the view-model
        // factory, the callback), so it closes without sending a code.
        if (vmFactory == null) {
            dismiss()
            return otpBinding.root
        }
        // Sends the first code request as soon as the view exists, which is why observeViewModel
        // must run before this method returns to see its results.
        viewModel = ViewModelProvider(this, vmFactory).get(OtpVerificationViewModel::class.java)
        viewModel.setOtpHash(getDeviceId())
        viewModel.resendOtp(
            value = if (mobile.isNonEmptyString()) mobile else email,
            orgId = viewModel.getOrganizationDetails()?.orgId,
            eventType = AppConstants.EventType.LOGIN_EVENT.eventType,
            countryExt = viewModel.getSelectedOrganization()?.countryISO.orEmpty(),
            isViaSms = mobile.isNonEmptyString(),
            requestFor = referrer
        )
        observeViewModel()
        setupClickListeners()
        setupViews()
        return otpBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Set by onStop; the countdown chain ends when a tick finds the sheet hidden, so it is
        // restarted here from the current timerSeconds value.
        if (resumePending) {
            resumePending = false
            startResendCountdown(false)
        }
    }

    override fun onStop() {
        super.onStop()
        pendingRunnable?.let { handler?.removeCallbacks(it) }
        resumePending = true
    }

    /**
     * Each call lowers the counter and posts one tick a second later, and the tick re-calls this
     * method while time remains. For example, from timerSeconds 2 it drops to 1, shows 1, drops to
     * 0, and the next tick shows the send-again link. The toastCount flag only chooses between the
     * call-retry and resend label texts.
     */
    private fun startResendCountdown(toastCount: Boolean) {
        timerSeconds -= 1

        Handler(Looper.getMainLooper()).postDelayed({
            // If the sheet was removed or hidden, the tick does nothing and the chain ends without
            // posting again.
            if (isAdded && isVisible) {
                if (timerSeconds > 0) {
                    otpBinding.resendCta.visibility = View.VISIBLE
                    otpBinding.resendCta.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray100))

                    if (toastCount) {
                        otpBinding.resendCta.text = getString(R.string.retry_via_call_in_seconds, timerSeconds.toString())
                    } else {
                        otpBinding.resendCta.text = getString(R.string.resend_code_in, timerSeconds.toString())
                    }
                    startResendCountdown(toastCount)
                } else {
                    // A counter already at 0 or below takes this branch on its next tick, so a
                    // restart after the countdown has finished just shows the link again about a
                    // second later.
                    resendCount += 1
                    toggleResendLink(true)
                }
            }
        }, 1000)
    }

    // Call retries use a shorter countdown than regular resends
    private fun setResendInterval(showCall: Boolean) {
        // Shorter value when showCall is true; the code-request success path passes false, giving
        // the 46-second countdown.
        this.timerSeconds = if (showCall) 16 else 46
    }

    private fun closeSheet() {
        hideKeyboard()
        dismiss()
    }
    private fun hideKeyboard() {
        // Without a view, otpBinding may not hold a window token, so the keyboard is left alone.
        if (view != null) {
            val imm: InputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(otpBinding.contentLayout.windowToken, 0)
        }
    }

    private fun observeViewModel() {

        viewModel.getGenerateOtpResult().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    // While loading, either warns about having no network or hides the send-again
                    // link and says a code is being sent.
                    if (!ChatDisabledEvent.isNetworkAvailable(requireContext())) {
                        showSnackbar(getString(R.string.no_internet_error))
                    }else {
                        toggleResendLink(false)
                        showSnackbar(getString(R.string.lbl_otp_generate_msg))
                    }
                }
                ResourceStatus.SUCCESS -> {
                    // Starts a fresh 46-second countdown for each successful request; a response
                    // without data leaves the previous sessionId.
                    resource.data?.let { sessionId = it.sessionId }
                    setResendInterval(false)
                    startResendCountdown(false)
                }
                ResourceStatus.ERROR -> {
                    showToast(resource.error?.message)
                    // A failed request makes the send-again link available at once, with no
                    // countdown.
                    toggleResendLink(true)
                }
            }
        }

        viewModel.getOtpVerifyResult().observe(viewLifecycleOwner) { resource ->
            // Handle result
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    showProgress()
                }
                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    //send to the observer
                    if(mobile.isNonEmptyString()) {
                        // The sheet is closed before the callback runs, so the callback sees the
                        // sheet already dismissed.
                        closeSheet()
                        bottomSheetCallback?.onMobileVerified()
                    }
                    else {
                        closeSheet()
                        bottomSheetCallback?.onEmailVerified()
                    }
                }
                ResourceStatus.ERROR -> {
                    //hide progress
                    hideProgress()

                    //Handle error
                    when (val error = resource.error) {
                        is RetrofitErrorWrapper -> {
                            // Only Retrofit-wrapped errors with an exception are acted on; any
                            // other error just hides the progress.
                            val exception = error.retrofitException
                            if (exception != null) {
                                when (exception.statusCode) {
                                    // HTTP 406 ends the flow: the sheet closes and shows the
                                    // server message.
                                    HttpURLConnection.HTTP_NOT_ACCEPTABLE -> {
                                        //show the message and close the bottom sheet dialog
                                        closeSheet()
                                        showToast(exception.errorMessage)
                                    }
                                    // HTTP 400 keeps the sheet open, showing the inline error and
                                    // a red outline; clearErrorState undoes both once the user
                                    // types.
                                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                                        otpBinding.errorInfo.visibility = View.VISIBLE
                                        otpBinding.otpInput.background = ErrorLogger.getDrawable(
                                            R.drawable.shape_rectangle_red_outline,
                                            context
                                        )
                                    }
                                    else -> {
                                        showToast(exception.errorMessage)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun requestOtp() {
        // The link is hidden before the request, so it cannot be tapped twice while a request is
        // under way.
        otpBinding.sendAgain.visibility = View.GONE
        viewModel.requestOtp(
            value = if (mobile.isNonEmptyString()) mobile else email,
            orgId = viewModel.getOrganizationDetails()?.orgId,
            eventType = AppConstants.EventType.LOGIN_EVENT.eventType,
            countryExt = viewModel.getSelectedOrganization()?.countryISO.orEmpty(),
            isViaSms = mobile.isNonEmptyString(),
            requestFor = referrer
        )
    }

    private fun clearErrorState() {
        // Only resets when the error is showing and the input holds at least one character, so an
        // emptied field keeps the red outline.
        if(otpBinding.errorInfo.visibility == View.VISIBLE) {
            if(otpBinding.otpInput.text.length > 0) {
                otpBinding.errorInfo.visibility = View.GONE
                otpBinding.otpInput.background =
                    ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r6, context)
            }
        }
    }

    private fun setupViews() {
        otpBinding.loginHeading.text = if (mobile.isNonEmptyString()) {
            getString(R.string.verify_your_identity)
        } else {
            getString(R.string.verify_your_email_address)
        }

        val desc = if (mobile.isNonEmptyString()) {
            if (mobile?.length.isGreaterThan(9)) {
                // Masks indices 2 to 7 with six asterisks, so "9876543210" becomes "98******10".
                val formatted = mobile?.replaceRange(2, 8, "******")
                getString(R.string.enter_a_otp_sent_to_mobile_number_for_verification, formatted)
            } else {
                // A number that fails the length check gets a validation message instead of the
                // masked text.
                getString(R.string.enter_valid_mobile_numer)
            }
        } else {
            getString(R.string.please_enter_a_otp_to_updated_emailaddress_for_verification, email)
        }

        otpBinding.enterNumberEmail.text = desc
        otpBinding.otpInput.requestFocus()
        otpBinding.otpInput.setText("")
        // Puts the input, resend counter and verify button back in their starting state. The
        // button starts disabled and not loading.
        resendCount = 0
        otpBinding.verifyButton.setLoading(false)
        otpBinding.verifyButton.setState(
            enabled = false,
            text = getString(R.string.verify_otp),
            leftIconResId = R.drawable.ic_lock_new
        )
        otpBinding.otpInput.removeTextChangedListener(otpTextWatcher)
        otpBinding.otpInput.addTextChangedListener(otpTextWatcher)
    }

    private fun toggleResendLink(show: Boolean) {
        if (show) {
            otpBinding.resendCta.visibility = View.GONE
        }
        // Hiding the link leaves the countdown label as it is, while showing the link also hides
        // the label.
        otpBinding.sendAgain.visibility = show.booleanToVisibilityOrGone()
    }

    private fun setupClickListeners() {
        otpBinding.sendAgain.setOnClickListener {
            clearErrorState()
            requestOtp()
        }

        otpBinding.otpInput.setOnClickListener {
            it.requestFocus()
        }

        otpBinding.verifyButton.setOnClickListener {
            // An empty code is ignored here; the length check in updateVerifyButtonState does not
            // block this path.
            if (otpBinding.otpInput.text.toString().isEmpty()) return@setOnClickListener

            if (mobile.isNonEmptyString()) {
                // Mobile codes are checked directly with the stored sessionId, which is 0 if no
                // code request has succeeded.
                viewModel.verifyMobileOtp(
                    sessionId = sessionId,
                    otp = otpBinding.otpInput.text.toString(),
                    mobile = mobile,
                    countryExt = viewModel.getSelectedOrganization()?.countryISO.orEmpty()
                )
            } else {
                try {
                    // Email codes are sent only after the disk cache returns a fingerprint, by
                    // launching OtpSubmitCoroutine on the main dispatcher with this sheet and that
                    // result. The catch covers only exceptions thrown while setting this up.
                    val factory = DiskCacheFactory(ClassplusApplication.context)
                    factory.createDiskCache(3).getFingerprint(StabilityLevel.STABLE) { fingerPrintResult ->
                        val appCoroutineScope = CoroutineScope(Dispatchers.Main)
                        appCoroutineScope.launch(block = OtpSubmitCoroutine(this@OtpVerificationSheet, fingerPrintResult))
                    }
                }catch (ex:Exception) {
                    ex.printStackTrace()
                }
            }
        }

        otpBinding.verifyBack.setOnClickListener {
            closeSheet()
        }
    }

    private fun updateVerifyButtonState() {
        // Passes to setLoading whether the input holds four or more characters, so "123" gives
        // false and "1234" gives true, then clears any error state the new text allows.
        otpBinding.verifyButton.setLoading(otpBinding.otpInput.text.toString().isNotEmpty() && otpBinding.otpInput.text.length >= 4)
        clearErrorState()
    }

    companion object {

    }
}

/*
 * Bottom-sheet fragment that collects a mobile number, checks it, and opens OtpActivity for a
 * result. Its subtitles come from arguments set by create, with defaults worked out in onCreate,
 * the second drawing on the activity-scoped UserVerificationViewModel. On return from OtpActivity
 * it either reports the number, token and session id to the host's SignUpInteractor or starts OTP
 * again when the result lacks a token or session id. The host activity becomes the interactor in
 * onAttach if it implements the interface, and each dismissal is passed on to it.
 */
package signup.sheets

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.extensions.isDigitsOnly
import app.extensions.isNonEmptyString
import app.mvp.UserVerificationViewModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.common.otp.OtpActivity
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SignUpSheet : BottomSheetDialogFragment() {
    /**
     * Callbacks the host activity implements; without it the sheet still runs but reports nothing.
     */
    interface SignUpInteractor {
        fun onOtpVerified(mobileNumber: String, otpToken: String?, sessionId: Long)
        fun onDismissed()
    }

    companion object {
        /**
         * Stores three deeplink fields under the keys onCreate reads, so the sheet should be built
         * here for its subtitles to be set.
         */
        fun create(deeplinkModel: DeeplinkModel): SignUpSheet {
            val fragment = SignUpSheet()
            val args = Bundle()
            args.putCharSequence("paramSubtitle1", deeplinkModel.paramTwo)
            args.putCharSequence("paramSubtitle2", deeplinkModel.paramThree)
            args.putCharSequence("paramSource", deeplinkModel.paramSource)
            fragment.arguments = args

            return fragment
        }
    }

    var interactor: SignUpInteractor? = null
    lateinit var viewModel: UserVerificationViewModel

    /**
     * Set in onCreate only when arguments exist; onCreateView reads both, so a sheet without
     * arguments fails there.
     */
    lateinit var subtitleText1: CharSequence
    lateinit var subtitleText2: CharSequence

    /**
     * Kept from the Done tap so the OTP result handler can reuse the number.
     */
    var mobileNumber: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Matches the request code used in startOtp.
            1354 -> {
                val mobile = mobileNumber
                if (resultCode == Activity.RESULT_OK && data != null && isNonEmptyString(mobile)) {
                    val verifiedMobile = mobile!!.trim()
                    val otpToken: String? = data.getStringExtra("param_otp_token")
                    val sessionId: Long = data.getLongExtra("param_session_id", 0)
                    // A blank token or a zero session id (the default when the extra is missing)
                    // restarts OTP with the untrimmed stored number; only a complete result
                    // reaches the interactor, with the trimmed number.
                    if (otpToken.isNullOrBlank() || sessionId == 0L) {
                        startOtp(mobile)
                    } else interactor?.onOtpVerified(verifiedMobile, otpToken, sessionId)
                }
            }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Log.v returns an Int, so run { null } turns the fallback branch into null after logging.
        interactor = activity as? SignUpInteractor
            ?: Log.v(SignUpSheet::class.java.simpleName, "BottomSheetInteractor Not Implemented").run { null }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity so it is shared with the host; generateSubtitle2 needs it set
        // before being called below.
        activity?.apply { viewModel = ViewModelProvider(this).get(UserVerificationViewModel::class.java) }

        arguments?.let {
            subtitleText1 = it.getCharSequence("paramSubtitle1") ?: getString(R.string.login_suggestion_message_to_guest)
            subtitleText2 = it.getString("paramSubtitle2") ?: generateSubtitle2()
            it.getString("paramSource")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_sign_up, container, false)
        (view.findViewById<TextView>(co.classplus.app.R.id.tv_subtitle1)).text = subtitleText1
        (view.findViewById<TextView>(co.classplus.app.R.id.tv_subtitle2)).text = subtitleText2
        view.findViewById<Button>(co.classplus.app.R.id.bt_done).setOnClickListener { onDoneClicked(view, it) }
        view.findViewById<ImageView>(co.classplus.app.R.id.iv_close).setOnClickListener { onCloseClicked(it) }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        interactor?.onDismissed()
    }

    /**
     * Both the stored number and the OTP request use the field's current text.
     */
    private fun onDoneClicked(view: View, v: View) {
        mobileNumber = (view.findViewById<EditText>(co.classplus.app.R.id.et_mobile)).text?.toString()
        startOtp((view.findViewById<EditText>(co.classplus.app.R.id.et_mobile)).text?.toString())
    }

    /**
     * Reports dismissal straight to the interactor.
     */
    private fun onCloseClicked(v: View) = interactor?.onDismissed()

    /**
     * With no device id the fixed privacy text is returned with characters 11 to 15 in bold;
     * otherwise trusted_by, the id and students are joined and only the id is bold, e.g. an
     * 11-character prefix and id "5000" give a bold span from 11 to 15.
     */
    fun generateSubtitle2(): CharSequence {
        var numberStudent: String? = viewModel.getDeviceId()
        if (numberStudent.isNullOrEmpty()) {
            return SpannableString(getString(R.string.learn_with_100_data_privacy)).apply {
                // Bold the highlighted part of the privacy message
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    11, 15,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        val trusted = StringBuffer()
        trusted.append(getString(R.string.trusted_by))
        val position = trusted.length
        trusted.append(numberStudent)
        val pos2 = trusted.length
        trusted.append(getString(R.string.students))
        return SpannableString(trusted).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                position, pos2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    fun startOtp(mobile: String?) {
        // The number must be exactly 10 characters and pass isDigitsOnly; a 9-digit entry or null
        // shows the toast and no OTP screen opens.
        if (mobile.isNullOrEmpty() || mobile.length != 10 || !mobile.isDigitsOnly()) {
            Toast.makeText(context, getString(R.string.check_entered_number), Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent(activity, OtpActivity::class.java)
        intent.putExtra("param_mobile_number_or_email", mobile)
        intent.putExtra("param_is_retry_via_call_enabled", AppConstants.YesNoFlag.YES.value)
        intent.putExtra("PARAM_LOGIN_TYPE", 0)
        intent.putExtra("param_manual_otp", AppConstants.YesNoFlag.YES.value)
        // The result comes back to this fragment's onActivityResult under request code 1354.
        startActivityForResult(intent, 1354)
    }
}

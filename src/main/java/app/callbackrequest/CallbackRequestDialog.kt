/*
 * Shows a bottom-sheet dialog where the user confirms a phone number and asks for a callback, then
 * swaps to a confirmation panel. Setup prefills the number from the view model's user without the
 * organization's country prefix, and each edit is pushed into the view model. The continue button
 * either starts the request or, once the success panel shows, dismisses the dialog. The dialog
 * observes the view model's result LiveData to toggle progress, render the server's success texts,
 * retry after a handled 401, or show an error toast.
 */
package app.callbackrequest

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.callbackrequest.CallbackRequestViewModel.Companion.CALLBACK_REQUEST_API
import app.extensions.makeVisible
import app.extensions.setGone
import app.extensions.setInvisible
import app.mvp.InjectedBottomSheetDialog
import app.mvp.RetrofitErrorWrapper
import app.ui.binding.FragmentCallbackRequestBinding
import co.classplus.app.data.model.callnhelp.CallbackRequestData
import co.classplus.app.ui.base.ResourceStatus
import co.rios.app.R
import com.bumptech.glide.Glide

/**
 * Instances are created through newInstance; the public no-arg constructor lets the framework recreate the dialog.
 */
class CallbackRequestDialog constructor() : InjectedBottomSheetDialog() {

    private lateinit var binding: FragmentCallbackRequestBinding
    private val viewModel: CallbackRequestViewModel by viewModels { vmFactory }
    /**
     * Filled from the selected organization in setupViews and reused in showCallbackSuccess to
     * find the number in the server's text; it is empty when no organization is selected.
     */
    private var countryCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because DialogFragment applies the style when it builds its dialog,
        // which happens after this.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCallbackRequestBinding.inflate(inflater, container, false)
        // Injection runs here, before onViewCreated first touches viewModel; the viewModels
        // delegate is lazy, so its factory is read only on that first access.
        activityComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.tvHeader.text = "${getString(R.string.namaste_teacher)} ${emojiFromCodePoint(0x1F64F)}"
        countryCode = viewModel.getSelectedOrganization()?.countryISO ?: ""
        binding.tvCcInitial.text = "+$countryCode"
        // bold a fixed character range of the timings text
        val subHeadingText = SpannableString(getString(R.string.call_service_timings))
        // The string resource must be at least 42 characters long in every locale, or setSpan
        // throws IndexOutOfBoundsException.
        subHeadingText.setSpan(ForegroundColorSpan(Color.BLACK), 29, 42, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        subHeadingText.setSpan(StyleSpan(Typeface.BOLD), 29, 42, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        binding.tvSubHeader.text = subHeadingText
        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps the view model's phone number in step with the field, including the
                // prefilled value set below.
                viewModel.setPhoneNo(s.toString())
            }

        })
        val user = viewModel.getUser()
        // replace removes every occurrence of "+" plus the code, so "+4412345" with code "44"
        // becomes "12345"; with an empty code it strips every plus sign.
        binding.etMobile.setText(user?.mobile?.replace("+$countryCode", ""))
        setupListeners()
    }

    /**
     * Character.toChars returns two UTF-16 chars for code points above 0xFFFF, so the result can
     * be a two-char String.
     */
    private fun emojiFromCodePoint(codePoint: Int): String {
        return String(Character.toChars(codePoint))
    }

    private fun setupListeners() {
        binding.btnContinue.setOnClickListener {
            // The button's label doubles as state: showCallbackSuccess relabels it, so clicks
            // after success close the dialog instead of sending another request.
            if (binding.btnContinue.text ==  getString(R.string.call_me_now)){
                viewModel.requestCallback()
            } else {
                dismiss()
            }
        }
        viewModel.getCallbackResult().observe(this) {
            when(it.status) {
                ResourceStatus.LOADING -> {
                    showProgress()
                }
                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    showCallbackSuccess(it.data)
                }
                ResourceStatus.ERROR -> {
                    hideProgress()
                    val retrofitException = (it.error as? RetrofitErrorWrapper)?.retrofitException
                    retrofitException?.let {
                        // A handled 401 reruns the request through the view model; an error that
                        // is not a RetrofitErrorWrapper, or wraps no exception, shows nothing.
                        if (retrofitException.code == 401 && retrofitException.shouldHandleError()) {
                            viewModel.retryApiTag(CALLBACK_REQUEST_API)
                        } else {
                            val errorMessage = if (retrofitException.errorMessage.isEmpty()) getString(R.string.some_error_occurred) else retrofitException.errorMessage
                            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun showCallbackSuccess(data: CallbackRequestData?) {
        binding.clCallMe.setInvisible()
        binding.clOkay.makeVisible()
        binding.btnContinue.text = getString(R.string.success_okay)
        // Each optional server field fills its view, or hides the view when the field is absent.
        data?.headingText?.let { binding.tvReceivedHeader.text = it } ?: binding.tvReceivedHeader.setGone()
        data?.messageIcon?.let { Glide.with(this).load(it).into(binding.ivCall) } ?: binding.ivCall.setGone()
        data?.subHeadingText?.let {
            // bold the 14 characters starting at the country code
            val indexOf = it.indexOf("+$countryCode", 0, false)
            // Example: with code "44" and "+44" found at index 6, the text must be at least 20
            // characters long, and characters 6 through 19 get the spans; otherwise the text is
            // shown unstyled.
            if (indexOf != -1 && it.length >= indexOf + 14){
                val subHeadingText = SpannableString(it)
                subHeadingText.setSpan(ForegroundColorSpan(Color.BLACK), indexOf, indexOf + 14, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                subHeadingText.setSpan(StyleSpan(Typeface.BOLD), indexOf, indexOf + 14, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvReceivedMsgSubHeader.text = subHeadingText
            } else {
                binding.tvReceivedMsgSubHeader.text = it
            }
        } ?: binding.tvReceivedMsgSubHeader.setGone()
        
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): CallbackRequestDialog {
            return CallbackRequestDialog()
        }
    }

}

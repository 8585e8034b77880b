/*
 * A bottom sheet that cannot be cancelled and stays expanded, showing terms-and-conditions content
 * loaded through TermsAndConditionsViewModel. onCreateView builds the view model from the factory
 * given to the constructor, starts the fetch, wires the two buttons and observes the result.
 * handleTermsState switches the progress indicator and hands successful data to bindTerms, which
 * fills the texts and restyles both buttons. The back key, close and accept all dismiss the sheet.
 * Only accept calls onAccept on the callback, and it does so after dismissing.
 */
package app.otp.verify

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.editprofile.ui.EditProfileSheetCallback
import app.editprofile.viewmodel.TermsAndConditionsViewModel
import app.mvp.ProgressBottomSheetDialog
import app.mvp.Resource
import app.mvp.ViewModelFactory
import app.ui.binding.TermsConditionBottomSheetBinding
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.data.model.editProfile.TermsAndConditionResponseModel
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class TermsBottomSheet(
    private val vmFactory: ViewModelFactory? = null,
    private val bottomSheetCallback: EditProfileSheetCallback? = null,
) : ProgressBottomSheetDialog() {

    companion object

    private lateinit var tcBinding: TermsConditionBottomSheetBinding
    /**
     * Assigned only when vmFactory is non-null, so the listener and observer setup must stay
     * inside that branch.
     */
    private lateinit var viewModel: TermsAndConditionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyleSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme applies the DialogStyleSheet style set in onCreate.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        with(bottomSheetDialog) {
            // With cancelling disabled, the back key reaches the key listener, which dismisses the
            // sheet itself.
            setCancelable(false)
            setOnKeyListener { _, keyCode, _ -> handleBackKey(keyCode) }
            setCanceledOnTouchOutside(false)

            behavior.apply {
                // Not hideable and expanded, so the sheet cannot be dragged shut and opens at full
                // height.
                isHideable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        tcBinding = TermsConditionBottomSheetBinding.inflate(inflater, container, false)
        // Re-created by the system, the sheet has neither its view-model factory nor its callback,
        // so it closes.
        if (vmFactory == null) {
            dismiss()
            // A view must still be returned, so the inflated root is handed back even while
            // dismissing.
            return tcBinding.root
        }

        viewModel = ViewModelProvider(this, vmFactory)[TermsAndConditionsViewModel::class.java]

        setupClickListeners()
        observeViewModel()

        return tcBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onCloseClick(v: View) {
        dismissSheet()
    }

    private fun onAcceptClick(v: View) {
        // The sheet is dismissed first, then the caller is told about acceptance; a null callback
        // only closes the sheet.
        dismissSheet()
        bottomSheetCallback?.onAccept()
    }

    private fun handleBackKey(keyCode: Int): Boolean =
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissSheet()
            // Returning true consumes the back key; any other key returns false and keeps its
            // normal handling.
            true
        } else false

    private fun dismissSheet() = dismiss()

    private fun setupClickListeners() {
        // The fetch starts here, before observeViewModel registers the observer.
        viewModel.fetchTermsAndConditions()

        tcBinding.cancelText.setOnClickListener(::onCloseClick)
        tcBinding.updateText.setOnClickListener(::onAcceptClick)
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.getTermsAndConditionsResult().observe(viewLifecycleOwner, ::handleTermsState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun handleTermsState(resource: Resource<TermsAndConditionResponseModel>) {
        // Statuses other than these three are ignored and leave the progress indicator as it is.
        when (resource.status) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.ERROR -> {
                hideProgress()
                showToast(resource.error?.message)
            }

            ResourceStatus.SUCCESS -> {
                hideProgress()
                // The nullable cast lets a missing body reach bindTerms as null.
                val data = (resource.data as TermsAndConditionResponseModel?)?.data
                bindTerms(data)
            }

            else -> {}
        }
    }

    private fun bindTerms(model: CardResponseModel?) {
        // A null model leaves the layout's default texts in place.
        model ?: return
        with(tcBinding) {
            headingText.text = model.heading
            subHeadingText.text = model.subHeading
            descText.text = model.description

            // emblem1 supplies the cancel button's label and colour, with color_3C4852 passed
            // alongside the colour; a missing emblem keeps the button unchanged.
            model.emblem1?.let { e ->
                cancelText.text = e.text
                ViewUtils.setTextColor(cancelText, e.color, ViewUtils.getColor(requireContext(), R.color.color_3C4852))
            }

            // emblem2 does the same for the accept button.
            model.emblem2?.let { e ->
                updateText.text = e.text
                ViewUtils.setTextColor(updateText, e.color, ViewUtils.getColor(requireContext(), R.color.color_3C4852))
            }

        }
    }


}

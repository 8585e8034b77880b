/*
 * Shows an installment alert in a bottom sheet, with an icon, a heading, text, a main button, a
 * secondary button and a close button. The alert and listener are set through Factory.create;
 * without them onViewCreated dismisses the sheet. Alert state 3 makes the main button open the
 * button model's deeplink. Other states show purchaseText and send purchaseAmount to onPayNow.
 * Closing tells the listener first and then dismisses.
 */
package app.course.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.ui.binding.InstallmentInfoBinding
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InstallmentAlertSheet() : BottomSheetDialogFragment() {
    /**
     * Set only by the two-argument constructor, so onViewCreated checks it before use. The binding
     * is set in onCreateView.
     */
    private lateinit var alert: GetOverviewModel.InstallmentAlert
    private lateinit var closeListener: InstallmentSheetListener
    private lateinit var binding: InstallmentInfoBinding

    constructor(
        alert: GetOverviewModel.InstallmentAlert,
        closeListener: InstallmentSheetListener,
    ) : this() {
        this.alert = alert
        this.closeListener = closeListener
    }

    /**
     * The alert and listener are passed through the constructor rather than arguments, so a
     * sheet re-created by the system has neither and closes itself.
     */
    companion object Factory {
        fun create(
            installmentAlert: GetOverviewModel.InstallmentAlert,
            onBottomSheetCloseListener: InstallmentSheetListener,
        ): InstallmentAlertSheet {
            return InstallmentAlertSheet(
                installmentAlert,
                onBottomSheetCloseListener,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = InstallmentInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::alert.isInitialized) {
            dismiss()
            return
        }
        bindAlert()
    }

    private fun bindAlert() {
        // The icon is hidden unless it is a non-empty string. When shown,
        // ic_payment_installments_icon is the placeholder while it loads.
        binding.installmentStatusIcon.visibility = alert.icon.isNonEmptyString().booleanToVisibilityOrGone()
        if (alert.icon.isNonEmptyString()) {
            ViewUtils.loadImage(
                binding.installmentStatusIcon,
                alert.icon,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_payment_installments_icon,
                ),
            )
        }
        binding.tvInstallmentTitle.text = alert.heading
        binding.tvInstallmentDescription.text = alert.text
        val buttonModel = alert.buttonModel
        val alertState = alert.alertState
        // in alert state 3 the main button opens the button's deeplink instead of paying
        if (buttonModel != null && alertState != 3
        ) {
            binding.tvViewInstallments.isVisible = true
            binding.tvViewInstallments.text = buttonModel.text
            binding.tvViewInstallments.setOnClickListener {
                onActionButtonClick(it)
            }
        } else {
            // The secondary button is hidden when there is no button model, or in state 3, where
            // the main button takes over its action.
            binding.tvViewInstallments.isVisible = false
        }

        if (alertState == 3) {
            // If the button model is null, the text is set to null, which a TextView shows as
            // empty.
            binding.installmentButton.text = buttonModel?.text
        } else {
            binding.installmentButton.text = alert.purchaseText
        }
        binding.installmentButton.setOnClickListener {
            onPurchaseClick(it)
        }
        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onActionButtonClick(view: View) {
        // Does nothing when there is no button model or deeplink.
        val deeplink = alert.buttonModel?.deeplink ?: return
        DeeplinkNavigator.handleDeeplink(requireContext(), deeplink, null)
    }

    private fun onPurchaseClick(view: View) {
        if (alert.alertState == 3) {
            val deeplink = alert.buttonModel?.deeplink ?: return
            DeeplinkNavigator.handleDeeplink(requireContext(), deeplink, null)
        } else {
            // A null purchaseAmount skips the call. Otherwise the amount reaches the listener as a
            // Long.
            alert.purchaseAmount?.toLong()?.let { closeListener.onPayNow(it) }
        }
    }

    private fun onCloseClick(view: View) {
        // The listener hears of the dismissal before the sheet closes.
        closeListener.onAlertDismissed()
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface InstallmentSheetListener {
        fun onPayNow(amount: Long)
        fun onAlertDismissed()
    }
}

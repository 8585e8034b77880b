/*
 * Shows a bottom sheet built from a CallHelpModel, with up to two action rows and a close button.
 * newInstance stores the model in the fragment arguments under PARAM_DATA, and onViewCreated reads
 * it back, fills the texts, icons and backgrounds, then wires the clicks. Tapping a row passes
 * that row's deeplink to the listener given through setListener. The binding exists only between
 * onCreateView and onDestroyView.
 */
package app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.booleanToVisibilityOrGone
import app.ui.binding.CallHelpSheetBinding
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.tabs.CallHelpModel
import co.classplus.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CallHelpBottomSheet : BottomSheetDialogFragment() {
    private var binding: CallHelpSheetBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val viewBinding get() = checkNotNull(binding)
    fun setListener(listener: CallHelpListener?) {
        this.listener = listener
    }

    private var listener: CallHelpListener? = null

    private var callHelp: CallHelpModel? = null

    /**
     * Does nothing when the model, its first action, that action's deeplink or the listener is
     * null.
     */
    fun onCta1Click(view: View) {
        callHelp?.cta1?.deeplink?.let { listener?.onDeeplinkClick(it) }
    }

    fun onCta2Click(view: View) {
        callHelp?.cta2?.deeplink?.let { listener?.onDeeplinkClick(it) }
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = CallHelpSheetBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments callHelp stays null, so every value set below comes from null.
        arguments?.let {
            callHelp = it.getParcelable("PARAM_DATA")
        }
        populateViews()
        // Must run after onCreateView has set the binding, or viewBinding throws.
        setupClickListeners()
    }

    private fun populateViews() {
        viewBinding.titleText.text = callHelp?.title
        viewBinding.subtitle.text = callHelp?.subtitle
        viewBinding.tvShareWhatsapp.text = callHelp?.cta2?.text
        viewBinding.tvCallNow.text = callHelp?.cta1?.text
        ViewUtils.loadImage(viewBinding.callNowImage, callHelp?.cta1?.icon, null)
        ViewUtils.loadImage(viewBinding.whatsapp, callHelp?.cta2?.icon, null)
        ViewUtils.loadBackground(viewBinding.llCallHelp, callHelp?.cta1?.bgImage)
        ViewUtils.loadBackground(viewBinding.llShareWhatsapp, callHelp?.cta2?.bgImage)
        ViewUtils.loadBackground(viewBinding.cardView, callHelp?.bgImage)
        // Each row's visibility follows whether its action exists; a model with only cta1
        // therefore differs from one with both only in the second row.
        viewBinding.llCallHelp.visibility = (callHelp?.cta1 != null).booleanToVisibilityOrGone()
        viewBinding.llShareWhatsapp.visibility =
                (callHelp?.cta2 != null).booleanToVisibilityOrGone()
    }

    private fun setupClickListeners() {
        viewBinding.closeButton.setOnClickListener { onCancelClick(it) }
        viewBinding.llCallHelp.setOnClickListener { onCta1Click(it) }
        viewBinding.llShareWhatsapp.setOnClickListener { onCta2Click(it) }
    }

    interface CallHelpListener {
        fun onDeeplinkClick(deeplink: DeeplinkModel)
    }

    companion object Factory {
        fun newInstance(callHelp: CallHelpModel): CallHelpBottomSheet {
            val callHelpBottomSheet = CallHelpBottomSheet()
            val args = Bundle()
            args.putParcelable("PARAM_DATA", callHelp)
            callHelpBottomSheet.arguments = args
            return callHelpBottomSheet
        }
    }
}

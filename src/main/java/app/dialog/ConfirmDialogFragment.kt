/*
 * Shows a two-button message dialog whose texts come from the fragment arguments. newInstance
 * packs the four strings into a Bundle. onCreateView inflates the binding and calls populateViews,
 * which reads the strings back and fills the views. The left button reports onCancel and the right
 * button reports onConfirm to the listener set through setListener; with no listener, taps do
 * nothing.
 */
package app.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.callbacks.misc.BlockDialogListener
import app.extensions.makeVisible
import app.extensions.setGone
import app.ui.binding.CommonMessageDialogBinding
import co.rios.aeqhq.R

class ConfirmDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and null before the view exists, so every access goes through safe
     * calls.
     */
    var binding: CommonMessageDialogBinding? = null

    var leftOption: String? = null
    var rightOption: String? = null
    var dialogMessage: String? = null
    var detailMessage: String? = null

    private var listener: BlockDialogListener? = null

    fun setListener(listener: BlockDialogListener?) {
        this.listener = listener
    }

    companion object {
        fun newInstance(
            leftOption: String?,
            rightOption: String?,
            dialogMessage: String?,
            detailMessage: String?
        ): ConfirmDialogFragment {
            // The fragment framework keeps arguments across recreation, unlike the public fields,
            // which populateViews refills from here.
            val args = Bundle()
            args.putString("LEFT_OPTION", leftOption)
            args.putString("RIGHT_OPTION", rightOption)
            args.putString("DIALOG_MESSAGE", dialogMessage)
            args.putString("DETAIL_MESSAGE", detailMessage)
            val fragment = ConfirmDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = CommonMessageDialogBinding.inflate(
            inflater, container, false
        )

        populateViews()
        // dialog is null when the fragment is not shown as a dialog, and then no background is
        // applied.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r16)

        return binding?.root
    }

    fun populateViews() {
        // requireArguments throws if the fragment was built without arguments, so the fragment
        // must be created through newInstance.
        leftOption = requireArguments().getString("LEFT_OPTION")
        rightOption = requireArguments().getString("RIGHT_OPTION")
        dialogMessage = requireArguments().getString("DIALOG_MESSAGE")
        detailMessage = requireArguments().getString("DETAIL_MESSAGE")

        binding?.messageText?.text = dialogMessage

        // isEmpty is true for both null and an empty string, so the detail line is hidden unless
        // there is text to show.
        if (TextUtils.isEmpty(detailMessage))
            binding?.detailText?.setGone()
        else {
            binding?.detailText?.makeVisible()
            binding?.detailText?.text = detailMessage
        }

        binding?.optionLeft?.setOnClickListener { onLeftClicked(it) }
        binding?.optionRight?.setOnClickListener { onRightClicked(it) }

        binding?.optionLeft?.text = leftOption
        binding?.optionRight?.text = rightOption
    }

    private fun onLeftClicked(v: View) {
        listener?.onCancel()
    }

    private fun onRightClicked(v: View) {
        listener?.onConfirm()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

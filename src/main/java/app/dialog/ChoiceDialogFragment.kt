/*
 * Shows a two-button message dialog whose four strings travel through the fragment arguments.
 * newInstance packs them under fixed keys, and setupViews reads the same keys back when the view
 * is created. The left button reports onCancel and the right button reports onConfirm to an
 * optional listener. A detail line appears only when its text is non-empty.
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
import app.ui.binding.MessageDialogBinding
import co.rios.aeqhq.R

class ChoiceDialogFragment : DialogFragment() {

    /**
     * Emptied in onDestroyView through clearViewCache.
     */
    var viewCache = mutableMapOf<Int, View>()

    /**
     * Left null, a button tap does nothing beyond the click itself.
     */
    var listener: BlockDialogListener? = null

    var leftOption: String? = null
    var rightOption: String? = null
    var dialogMessage: String? = null
    var detailMessage: String? = null

    companion object {
        /**
         * The key strings here must match the ones read in setupViews, or the dialog shows empty
         * texts.
         */
        fun newInstance(
            optionLeft: String?,
            optionRight: String?,
            dialogMessage: String?,
            detailMessage: String?
        ): ConfirmDialogFragment {
            val dialogFragment = ConfirmDialogFragment()
            val bundle = Bundle()
            bundle.putString("LEFT_OPTION", optionLeft)
            bundle.putString("RIGHT_OPTION", optionRight)
            bundle.putString("DIALOG_MESSAGE", dialogMessage)
            bundle.putString("DETAIL_MESSAGE", detailMessage)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    var binding: MessageDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before setupViews runs, because every view access there goes
        // through it.
        binding = MessageDialogBinding.inflate(inflater, container, false)
        setupViews()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r16)

        return binding?.root
    }

    fun setupViews() {
        // requireArguments throws if no arguments bundle was set, so an instance needs its
        // arguments bundle before it is shown.
        leftOption = requireArguments().getString("LEFT_OPTION")
        rightOption = requireArguments().getString("RIGHT_OPTION")
        dialogMessage = requireArguments().getString("DIALOG_MESSAGE")
        detailMessage = requireArguments().getString("DETAIL_MESSAGE")

        binding?.messageText?.text = dialogMessage
        // Both null and "" count as empty here, so either hides the detail line completely with
        // setGone.
        if (TextUtils.isEmpty(detailMessage)) {
            binding?.detailText?.setGone()
        } else {
            binding?.detailText?.makeVisible()
            binding?.detailText?.text = detailMessage
        }

        binding?.optionLeftButton?.setOnClickListener {
            listener?.onCancel()
        }
        binding?.optionRightButton?.setOnClickListener {
            listener?.onConfirm()
        }

        binding?.optionLeftButton?.text = leftOption
        binding?.optionRightButton?.text = rightOption
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}

/*
 * Shows a non-cancelable dialog with a main message and a detail line, both passed in through the
 * argument bundle that newInstance builds. onCreateView inflates the ProgressTimerBinding layout,
 * reads the two strings back and writes them through showMessages. updateMessages lets a caller
 * replace the text later, which only works while the binding is set, between onCreateView and
 * onDestroy.
 */
package livestream

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.ProgressTimerBinding
import co.rios.aeqhq.R

class MessageDialogFragment : DialogFragment() {
    companion object {
        /**
         * Both strings are stored under the same keys that onCreateView reads, so the text comes
         * back when the fragment is recreated from its arguments.
         */
        fun newInstance(dialogMessage: String, detailMessage: String): MessageDialogFragment {
            val args = Bundle()
            args.putString("DIALOG_MESSAGE", dialogMessage)
            args.putString("DETAIL_MESSAGE", detailMessage)
            val fragment = MessageDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val viewCache = mutableMapOf<Int, View>()

    private var _binding: ProgressTimerBinding? = null
    /**
     * Throws if used before onCreateView has run or after onDestroy has cleared the binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ProgressTimerBinding.inflate(inflater, container, false)
        // A missing key gives null, and toString turns that into the text "null" instead of
        // failing.
        showMessages(dialogMessage = requireArguments().getString("DIALOG_MESSAGE").toString(), detailMessage = requireArguments().getString("DETAIL_MESSAGE").toString())

        // This will give a rounded rectangle view
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r30)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


    override fun onStart() {
        super.onStart()
        // This is set in onStart, when the dialog exists, so back presses and outside touches
        // cannot close it and it must be dismissed from code.
        dialog?.setCancelable(false)
    }

    fun showMessages(dialogMessage: String, detailMessage: String) {
        binding.tvMessage.text = dialogMessage
        binding.tvMessageDescription.text = detailMessage
    }

    fun updateMessages(dialogMessage: String, detailMessage: String) {
        showMessages(dialogMessage, detailMessage)
    }
    
    private fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

/*
 * Shows a bottom sheet of share and download actions and forwards each tap to the hosting
 * activity. The activity becomes the listener only if it implements OnClickShareListener.
 * Otherwise the sheet still shows, but taps on the action buttons only close it. The listener is
 * set in onCreateView, which runs before onViewCreated, so the WhatsApp visibility check and the
 * click wiring there already see it. Every action button dismisses the sheet first and then calls
 * the matching listener method.
 */
package poster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.extensions.booleanToVisibilityOrGone
import app.mvp.InjectedBottomSheetDialog
import co.classplus.app.R

class DownloadAndShareSheet : InjectedBottomSheetDialog() {

    interface OnClickShareListener {
        fun onWhatsAppShare()
        fun onFacebookShare()
        fun onMoreOptions()
        fun onDownload()
        fun isWhatsAppDisabled() : Boolean
    }

    private var listener: OnClickShareListener? = null

    companion object {
        fun newInstance(): DownloadAndShareSheet {
            return DownloadAndShareSheet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A host that does not implement the interface leaves listener null, so every ?. call
        // below becomes a no-op.
        if (activity is OnClickShareListener) {
            listener = activity as OnClickShareListener
        }
        return inflater.inflate(co.rios.aeqhq.R.layout.bottom_sheet_download_and_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateWhatsAppVisibility()
        setClickListeners()
    }

    /**
     * The icon and its label use the same isWhatsAppDisabled answer, so they are hidden or shown
     * as a pair.
     */
    private fun updateWhatsAppVisibility() {
        requireView().findViewById<ImageView>(R.id.whatsApp).visibility =
            booleanToVisibilityOrGone(listener?.let { !it.isWhatsAppDisabled() })
        requireView().findViewById<TextView>(R.id.tvWhatsAppShare).visibility =
            booleanToVisibilityOrGone(listener?.let { !it.isWhatsAppDisabled() })
    }

    private fun setClickListeners() {
        requireView().findViewById<ImageView>(R.id.close_button).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.download).setOnClickListener {
            dismiss()
            listener?.onDownload()
        }
        requireView().findViewById<ImageView>(R.id.whatsApp).setOnClickListener {
            dismiss()
            listener?.onWhatsAppShare()
        }
        requireView().findViewById<ImageView>(R.id.facebook).setOnClickListener {
            dismiss()
            listener?.onFacebookShare()
        }
        requireView().findViewById<ImageView>(R.id.more_option).setOnClickListener {
            dismiss()
            listener?.onMoreOptions()
        }
    }
}

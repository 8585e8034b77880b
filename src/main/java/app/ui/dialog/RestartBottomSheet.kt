/*
 * Shows a bottom sheet whose restart button opens the app launch screen through a deeplink. When
 * the host context implements DismissListener, the sheet keeps it and tells it when the user
 * cancels the sheet. The view cache is emptied each time the view is destroyed.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RestartBottomSheet : BottomSheetDialogFragment() {

    private var listener: DismissListener? = null

    private val viewCache = mutableMapOf<Int, View>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement DismissListener leaves listener null, so cancels are not
        // reported.
        listener = context as? DismissListener
    }

    /**
     * This fires on cancellation such as a back press or an outside tap, not on dismiss calls made
     * from code.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onSheetCancelled()
    }

    companion object Factory {
        fun newInstance(deeplink: DeeplinkModel): RestartBottomSheet {
            return RestartBottomSheet()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_wait_restart, container, false)
        v.findViewById<Button>(co.classplus.app.R.id.bt_restart).setOnClickListener {
            openAppLaunchScreen(v, it)
        }
        return v
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    interface DismissListener {
        fun onSheetCancelled()
    }

    private fun openAppLaunchScreen(v: View, it: View) {
        val deeplink = DeeplinkModel()
        deeplink.screen = "UTIL_APP_LAUNCH"
        // Nothing starts when buildDeeplinkIntent returns null.
        DeeplinkNavigator.buildDeeplinkIntent(v.context, deeplink)?.let { v.context.startActivity(it) }
    }

}

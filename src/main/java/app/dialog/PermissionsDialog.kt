/*
 * Shows a titled list of permissions, with accept and dismiss actions, in a plain Dialog. onCreate
 * finds the views, fills the title and hands the list to a PermissionsAdapter inside a vertical
 * RecyclerView. Each action calls the optional listener first and then dismisses, so a dialog with
 * no listener simply closes.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.base.Permissions
import co.rios.aeqhq.R

/**
 * @param listener The listeners are nullable ,its been used when we have no need of listener
 *
 * @param cancelable The dialog can be cancel only when it is true
 */
class PermissionsDialog(
    context: Context,
    var titleText: String = "",
    var permissions: ArrayList<Permissions>? = arrayListOf(),
    var listener: PermissionListener? = null,
    private val cancelable: Boolean = true
) : Dialog(context) {

    constructor(
        context: Context,
        titleText: String,
        permissions: ArrayList<Permissions>?,
        listener: PermissionListener?
    ) : this(context, titleText, permissions, listener, true)

    private var titleView: TextView? = null
    private var dismissView: TextView? = null
    private var acceptButton: Button? = null
    private var permissionsList: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fragment_permmsions)
        titleView = findViewById(R.id.tv_title)
        dismissView = findViewById(R.id.tv_dismiss)
        acceptButton = findViewById(R.id.btn_accept)
        permissionsList = findViewById(R.id.rv_permission)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(cancelable)

        titleView?.text = titleText

        permissionsList?.run {
            // This context is the RecyclerView's own, because run makes the list the receiver.
            layoutManager = LinearLayoutManager(context)
            adapter = PermissionsAdapter(permissions)
        }

        dismissView?.setOnClickListener {
            // The listener runs before dismiss, so its handler still sees the dialog as showing.
            listener?.onDismiss()
            dismiss()
        }

        acceptButton?.setOnClickListener {
            listener?.onAccept()
            dismiss()
        }
    }

    interface PermissionListener {
        fun onDismiss()
        fun onAccept()
    }
}

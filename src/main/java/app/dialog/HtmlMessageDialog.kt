/*
 * Builds a title-less message dialog from a fixed layout, filling an image, an optional title, an
 * HTML description, an optional info line and one or two buttons from constructor values. All of
 * this happens in onCreate: views are looked up, then shown or hidden by whether their text is
 * empty, and showCancel chooses the button layout. Both buttons close the dialog and pass the
 * constructor's position back through the listener, so the caller can tell which item the dialog
 * was opened for.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import co.rios.aeqhq.R

/**
 * Same layout and button rules as ImageConfirmDialog, but the description is rendered from HTML.
 * The info line can carry a leading icon.
 */
class HtmlMessageDialog(
    context: Context, private val position: Int, private val imageRes: Int, private val titleText: String, private val descriptionText: String,
    private val btn_text: String, private val listner: DialogListener, private val showCancel: Boolean = true, private val can_btn_text: String = "",
    private val cancelable: Boolean = true, private val infoText: String? = "",private val showInfoIcon: Boolean = true) : Dialog(context) {

    /**
     * These views stay null until onCreate looks them up, so every access is null-safe.
     */
    private var topImage: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var infoView: TextView? = null
    private var doneButton: TextView? = null
    private var cancelButton: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_message_image)
        topImage = findViewById(R.id.iv_dialog_top)
        titleView = findViewById(R.id.tv_dialog_title)
        descriptionView = findViewById(R.id.tv_dialog_description)
        infoView = findViewById(R.id.tv_dialog_info)
        doneButton = findViewById(R.id.tv_done)
        cancelButton = findViewById(R.id.tv_no)

        infoView?.text = infoText
        // An empty infoText hides the info line.
        infoView?.visibility = infoText.isNonEmptyString().booleanToVisibilityOrGone()
        // The icon and the 12 sp text size are applied whenever showInfoIcon is true, even if the
        // info line was just hidden.
        if(showInfoIcon) {
            val infoIconDrawable : Drawable ?= ContextCompat.getDrawable(context, R.drawable.ic_info_blue)
            infoView?.textSize = 12f
            infoView?.setCompoundDrawablesWithIntrinsicBounds(infoIconDrawable, null,null,null)
        }

        // if the cantcel button is to shown, in that case show it and place the cancel button at the left side of the buttons layer and the positive button to the right side
        if (showCancel) {
            cancelButton?.visibility = View.VISIBLE
            doneButton?.gravity = Gravity.END
            cancelButton?.gravity = Gravity.START
            // An empty custom label falls back to the cancel_caps string resource.
            if (!TextUtils.isEmpty(can_btn_text)) {
                cancelButton?.text = can_btn_text
            } else {
                cancelButton?.text = context.getString(R.string.cancel_caps)
            }
        } else {
            cancelButton?.visibility = View.GONE
            doneButton?.gravity = Gravity.CENTER_HORIZONTAL
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With cancelable false the back key cannot close the dialog; a close by the back key
        // calls neither listener method.
        setCancelable(cancelable)
        topImage?.setImageResource(imageRes)
        titleView?.text = titleText
        // The title is trimmed before the check, so a title of only spaces is hidden; the
        // description below is checked untrimmed.
        titleView?.visibility = titleText.trim().toString().isNonEmptyString().booleanToVisibilityOrGone()
        descriptionView?.visibility = descriptionText.isNonEmptyString().booleanToVisibilityOrGone()
        // From API 24 the overload that takes a mode is used with legacy mode; older devices use
        // the single-argument form.
        descriptionView?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(descriptionText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(descriptionText)
        }

        doneButton?.text = btn_text
        // Unlike CustomImageCtaDialog, dismiss runs before the callback, so the listener is
        // notified after the dialog starts closing.
        doneButton?.setOnClickListener {
            dismiss()
            listner.onConfirmed(position)
        }
        cancelButton?.setOnClickListener {
            dismiss()
            listner.onCancelled(position)
        }
    }

    interface DialogListener {
        fun onConfirmed(index: Int)
        fun onCancelled(index: Int)
    }
}

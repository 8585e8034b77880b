/*
 * Builds its views in onCreate from the dialog_message_image layout and fills them from the
 * constructor values, hiding the title, description and info rows when their trimmed text is
 * empty. The primary constructor fixes the image, texts, cancel button and cancelability, while
 * the secondary one also supplies showClose and infoText. showCancel decides both whether the
 * cancel button shows and how the done button's text is aligned.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import co.rios.aeqhq.R

/**
 * Single-choice dialog with a top image, optional title, description and info lines, a confirm
 * button and an optional cancel button. Every listener call passes back the position given at
 * construction.
 */
class ImageConfirmDialog(
    context: Context,
    private val position: Int,
    private val imageRes: Int,
    private val titleText: String,
    private val descriptionText: String,
    private val btn_text: String,
    private val listner: DialogListener,
    private val showCancel: Boolean = true,
    private val can_btn_text: String = "",
    private val cancelable: Boolean = true
) : Dialog(context) {

    /**
     * Only the secondary constructor sets this, after the primary one has run. It must be set
     * before show(), because onCreate reads it.
     */
    private var showClose: Boolean = false
    /**
     * Empty unless the secondary constructor supplies it, so by default the info row is hidden.
     */
    private var infoText: String = ""

    /**
     * All view references stay null until onCreate runs, and every use goes through a safe call,
     * so an id missing from the layout leaves that part unset instead of throwing.
     */
    private var topImage: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var infoView: TextView? = null
    private var doneButton: TextView? = null
    private var cancelButton: TextView? = null
    private var closeButton: ImageView? = null

    // Same as the primary constructor, plus the close icon visibility and the info line text
    constructor(
        context: Context,
        position: Int,
        imageRes: Int,
        titleText: String,
        descriptionText: String,
        btn_text: String,
        listner: DialogListener,
        showCancel: Boolean = true,
        can_btn_text: String = "",
        cancelable: Boolean = true,
        showClose: Boolean = false,
        infoText: String = ""
    ) : this(context, position, imageRes, titleText, descriptionText, btn_text, listner, showCancel, can_btn_text, cancelable) {
        // These assignments run after the primary constructor, so the class defaults are
        // overwritten here and not at construction.
        this.showClose = showClose
        this.infoText = infoText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout must be set before the findViewById calls below, which find nothing in an
        // empty dialog.
        setContentView(R.layout.dialog_message_image)
        topImage = findViewById(R.id.iv_dialog_top)
        titleView = findViewById(R.id.tv_dialog_title)
        descriptionView = findViewById(R.id.tv_dialog_description)
        infoView = findViewById(R.id.tv_dialog_info)
        doneButton = findViewById(R.id.tv_done)
        cancelButton = findViewById(R.id.tv_no)
        closeButton = findViewById(R.id.ic_close_dialog)

        // Hidden by default. The close icon only appears when the secondary constructor passes
        // true.
        closeButton?.visibility = showClose.booleanToVisibilityOrGone()
        // if the cantcel button is to shown, in that case show it and place the cancel button at the left side of the buttons layer and the positive button to the right side
        if (showCancel) {
            cancelButton?.visibility = View.VISIBLE
            // These gravities align each button's text within its own view.
            doneButton?.gravity = Gravity.END
            cancelButton?.gravity = Gravity.START
            // An empty can_btn_text falls back to the cancel_caps string, so the cancel button
            // never shows blank text.
            if (!TextUtils.isEmpty(can_btn_text)) cancelButton?.text =
                can_btn_text
            else {
                cancelButton?.text = context.getString(R.string.cancel_caps)
            }
        } else {
            cancelButton?.visibility = View.GONE
            // With no cancel button, the done button is centred instead of pushed to the right.
            doneButton?.gravity = Gravity.CENTER_HORIZONTAL
        }
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // When cancelable is true, a back press or outside tap closes the dialog without calling
        // either listener method, since only the buttons and close icon report to listner; when
        // false, those are the only ways to close it.
        setCancelable(cancelable)
        topImage?.setImageResource(imageRes)
        titleView?.text = titleText
        // The text is trimmed first, so a title of only spaces hides the view rather than leaving
        // a blank row.
        titleView?.visibility = titleText.trim().toString().isNonEmptyString().booleanToVisibilityOrGone()
        // The view shows the untrimmed text; trimming only feeds the visibility check, as for the
        // title.
        descriptionView?.text = descriptionText
        descriptionView?.visibility =
            descriptionText.trim().toString().isNonEmptyString().booleanToVisibilityOrGone()
        // Example: the default infoText "" and a value of "  " both trim to empty, so the info row
        // is GONE.
        infoView?.text = infoText
        infoView?.visibility =
            infoText.trim().toString().isNonEmptyString().booleanToVisibilityOrGone()
        // Unlike the cancel caption, this text has no fallback, so an empty btn_text leaves the
        // button blank but visible.
        doneButton?.text = btn_text
        doneButton?.setOnClickListener {
            // The dialog dismisses before the listener runs, so the listener may safely open
            // another dialog.
            dismiss()
            listner.onConfirmed(position)
        }

        // The close icon reports a cancel, just like the cancel button.
        closeButton?.setOnClickListener {
            dismiss()
            listner.onCancelled(position)
        }
        // Set even when showCancel is false; the user cannot tap a GONE button, so this listener
        // then never fires.
        cancelButton?.setOnClickListener {
            dismiss()
            listner.onCancelled(position)
        }
    }

    /**
     * Both methods receive the position fixed at construction, which lets one listener serve
     * several dialogs and tell them apart.
     */
    interface DialogListener {
        fun onConfirmed(index: Int)
        fun onCancelled(index: Int)
    }
}

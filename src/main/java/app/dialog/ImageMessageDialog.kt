/*
 * Shows a one-button notice with an icon, title, description and button label given by the caller.
 * The button dismisses the dialog before it calls onDone. The caller's cancelable flag decides
 * whether back presses and outside touches can close it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import co.classplus.app.R

class ImageMessageDialog(
    context: Context,
    private var iconRes: Int,
    private var titleText: String,
    private var descriptionText: String,
    private var btnText: String,
    private var listner: ButtonListener,
    private var cancelable: Boolean
) : Dialog(context) {

    interface ButtonListener {
        fun onDone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(co.rios.aeqhq.R.layout.dialog_message_image_button)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(cancelable)

        // setupViews looks views up by id, so it must run after setContentView.
        setupViews()
    }

    fun setupViews() {
        findViewById<ImageView>(R.id.iv_dialog_top).setImageResource(iconRes)
        findViewById<TextView>(R.id.tv_dialog_title).text = titleText
        findViewById<TextView>(R.id.tv_dialog_description).text = descriptionText
        findViewById<Button>(R.id.btn_done).text = btnText
        // findViewById runs twice on the same id and returns the same button both times.
        findViewById<Button>(R.id.btn_done).setOnClickListener {
            dismiss()
            listner.onDone()
        }
    }
}

/*
 * Shows a title and message in a non-cancelable dialog built with view binding. Only its okay
 * button closes it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import app.ui.binding.TroubleLoggingInDialogBinding

class InfoDialog(
    context: Context,
    private var title: String?,
    private var message: String?
) : Dialog(context) {

    /**
     * lateinit, so any access before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TroubleLoggingInDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = TroubleLoggingInDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)

        binding.apply {
            // A null title or message sets an empty text.
            titleText.text = title
            descriptionText.text = message
            okayButton.setOnClickListener {
                dismiss()
            }
        }

    }
}

/*
 * Shows a title-less dialog whose title, image, description and two buttons come from an optional
 * model, and reports which button was tapped. onCreate inflates the binding before populateViews
 * reads it. Each model field is applied only when present, so absent fields keep the layout
 * defaults. Either button notifies the listener and then closes the dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import app.extensions.booleanToVisibilityOrGone
import app.ui.binding.DialogCustomImageBinding
import co.classplus.app.data.model.CustomImageWithTwoCTADialogModel

/**
 * Both model and listener may be null: a null model leaves every view as inflated, and a null
 * listener still lets either button dismiss the dialog.
 */
class CustomImageCtaDialog(context: Context, private val model: CustomImageWithTwoCTADialogModel?, private var listener: CtaListener?) : Dialog(context) {

    private lateinit var binding: DialogCustomImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogCustomImageBinding.inflate(layoutInflater)
        // The transparent window background lets the inflated layout define what is visible
        // instead of the default dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)
        populateViews()
    }

    fun populateViews() {
        model?.title?.let { binding.title.text = it }
        model?.image?.toInt()?.let { binding.image.setImageResource(it) }
        model?.description?.let { binding.description.text = it }
        model?.cta1?.ctaTitle?.let { binding.primaryCta.text = it }
        model?.cta2?.ctaTitle?.let { binding.secondaryCta.text = it }
        model?.cta1?.ctaTextColor?.toInt()?.let { binding.primaryCta.setTextColor(it) }
        model?.cta2?.ctaTextColor?.toInt()?.let { binding.secondaryCta.setTextColor(it) }
        // Drawable backgrounds are set before plain colors, so when a CTA carries both, the later
        // setBackgroundColor call replaces the drawable.
        model?.cta1?.ctaBackgroundColorDrawable?.let {binding.primaryCta.background = it}
        model?.cta2?.ctaBackgroundColorDrawable?.let {binding.secondaryCta.background = it}
        model?.cta1?.ctaBackgroundColor?.toInt()?.let { binding.primaryCta.setBackgroundColor(it) }
        model?.cta2?.ctaBackgroundColor?.toInt()?.let { binding.secondaryCta.setBackgroundColor(it) }
        model?.cta2?.ctaVisibility?.let { binding.secondaryCta.visibility = it.booleanToVisibilityOrGone() }
        model?.cta1?.ctaVisibility?.let { binding.primaryCta.visibility = it.booleanToVisibilityOrGone() }

        // The listener is called before dismiss, so its callback runs while the dialog is still
        // showing.
        binding.primaryCta.setOnClickListener {
            listener?.onConfirmed()
            dismiss()
        }

        binding.secondaryCta.setOnClickListener {
            listener?.onCancelled()
            dismiss()
        }
    }

    interface CtaListener{
        fun onConfirmed()
        fun onCancelled()
    }

}

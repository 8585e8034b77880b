package co.classplus.app.data.model

import android.graphics.drawable.Drawable

/** What an image dialog with two buttons shows: image resource, title, description and its two buttons. */
data class CustomImageWithTwoCTADialogModel(
    val title: String? = null,
    val image: Int? = null,
    val description: String? = null,
    val cta1: CtaModel? = null,
    val cta2: CtaModel? = null
) {
    /** One button: its text, colours or background, and whether it shows. */
    data class CtaModel(
        val ctaTitle: String? = null,
        val ctaTextColor: Int? = null,
        val ctaBackgroundColor: Int? = null,
        val ctaBackgroundColorDrawable: Drawable? = null,
        val ctaVisibility: Boolean? = null
    )
}

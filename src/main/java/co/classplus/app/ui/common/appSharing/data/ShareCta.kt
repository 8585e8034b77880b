/*
 * The fields have no setters and start null, so each accessor returns null until a parser fills
 * the object; a through e read the fields in declaration order.
 */
package co.classplus.app.ui.common.appSharing.data

/** One button of the share sheet (WhatsApp, download, share): colours, icon and text. */
class ShareCta {
    private var fillColor: String? = null
    private var strokeColor: String? = null
    private var iconUrl: String? = null
    private var textColor: String? = null
    private var text: String? = null

    fun a(): String? = fillColor
    fun b(): String? = strokeColor
    fun c(): String? = iconUrl
    fun d(): String? = textColor
    fun e(): String? = text
}

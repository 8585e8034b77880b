/*
 * Holds a share card's event data, three button styles, image, texts, template and links. The
 * fields are private, so readers use the one-letter accessors. Only shareUrl, templateData and
 * baseUrl can be changed from outside, and that is how the filled-in link and template reach a
 * card before it is shared. Across a Parcel, JsonParcelCreator both writes the object and, as
 * CREATOR, rebuilds it.
 */
package co.classplus.app.ui.common.appSharing.data

import android.os.Parcel
import android.os.Parcelable
import co.classplus.app.data.model.JsonParcelCreator

/**
 * The share-card dialog data the server sends with a listing; Gson fills it. The share sheet
 * (app/sharing) reads it through its one-letter accessors; it travels in intents as its JSON.
 */
class AppSharingData : Parcelable {
    /** Which share card this is; the home screen remembers the ids it has shown. */
    private var id: String? = null
    private var eventData: ShareEventData? = null
    private var whatsAppCta: ShareCta? = null
    private var downloadCta: ShareCta? = null
    private var shareCta: ShareCta? = null
    private var orgNameColor: String? = null
    private var imageSize: String? = null
    private var imageUrl: String? = null
    private var title: String? = null
    private var description: String? = null
    var templateData: TemplateData? = null
    /** The share link's template, filled in per item shared. */
    var baseUrl: String? = null
    /**
     * Changed from outside only through setShareUrl; i() reads it back.
     */
    private var shareUrl: String? = null

    fun getId(): String? = id
    fun setShareUrl(shareUrl: String?) {
        this.shareUrl = shareUrl
    }

    fun a(): ShareEventData? = eventData
    fun b(): ShareCta? = whatsAppCta
    fun c(): ShareCta? = downloadCta
    fun d(): ShareCta? = shareCta
    fun e(): String? = orgNameColor
    fun f(): String? = imageSize
    fun g(): String? = imageUrl
    /** The text shared with the card: the link filled in for the item shared. */
    fun i(): String? = shareUrl
    fun j(): String? = description
    fun k(): TemplateData? = templateData
    fun l(): String? = title

    /**
     * The parcel carries no file descriptors, so this returns 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Whatever JsonParcelCreator writes here, CREATOR reads back with the same helper, so the
        // two must stay paired.
        JsonParcelCreator.write(dest, this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppSharingData> = JsonParcelCreator(AppSharingData::class.java)
    }
}

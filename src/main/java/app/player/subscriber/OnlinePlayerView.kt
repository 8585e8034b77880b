/*
 * View contract for the online player presenter, receiving a plain signed URL, DRM URLs, or an IP
 * lookup result along with the caller's props.
 */
package app.player.subscriber

import app.mvp.BaseView
import co.classplus.app.data.model.jwplayer.DrmUrls
import com.google.gson.JsonObject

interface OnlinePlayerView : BaseView {
    fun showSignedUrl(signedUrl: String?)
    fun showDrmUrls(drmUrls: DrmUrls?)
    fun showIpAddress(response:JsonObject?, props:HashMap<String, Any>)

}

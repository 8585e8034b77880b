package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.ui.common.deeplink.DeepLinkActivity
import com.google.gson.Gson

/**
 * Follows the deep links the server puts on cards, notices and buttons: each goes to the deep-link
 * screen, which opens the screen the link names with its parameters.
 */
object DeeplinkNavigator {

    /** The extra that carries the link, as the JSON the server sent. */
    const val PARAM_DEEPLINK = "PARAM_DEEPLINK"
    const val PARAM_USER_TYPE = "PARAM_USER_TYPE"

    /**
     * Java callers reach the object as DeeplinkNavigator.getInstance().
     */
    @JvmStatic
    val instance: DeeplinkNavigator
        get() = this

    /** The user's access token after its last refresh (the peer-challenge page keeps it current). */
    var accessHash: String? = null
        /**
         * Only setHash writes it.
         */
        private set

    fun setHash(hash: String) {
        accessHash = hash
    }

    /** The intent that opens the link, or null for a link that names no screen. */
    @JvmStatic
    @JvmOverloads
    fun buildDeeplinkIntent(context: Context, deeplinkModel: DeeplinkModel?, userType: Int? = null): Intent? {
        // A null model, or one with no screen, opens nothing, and callers get null.
        if (deeplinkModel?.screen.isNullOrEmpty()) return null
        return Intent(context, DeepLinkActivity::class.java).apply {
            // The whole model travels as Gson JSON, so the deep-link screen can read it back with
            // Gson.
            putExtra(PARAM_DEEPLINK, Gson().toJson(deeplinkModel))
            // The user type is added only when given, so otherwise the extra is absent rather than
            // 0.
            userType?.let { putExtra(PARAM_USER_TYPE, it) }
            // Starting an activity from a non-Activity context, such as the application or a
            // service, needs a new task.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun handleDeeplink(context: Context, deeplinkModel: DeeplinkModel?, userType: Int? = null) {
        // A link without a screen is ignored without any message.
        buildDeeplinkIntent(context, deeplinkModel, userType)?.let { context.startActivity(it) }
    }

    /** Opens the help video in an app that plays its link. */
    @JvmStatic
    fun playHelpVideo(context: Context, video: HelpVideoData?) {
        val url = video?.videoUrl
        // No video, or an empty link, does nothing.
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With no installed app for the link, startActivity would throw, so the link is shown in a
        // toast instead.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, url, Toast.LENGTH_SHORT).show()
        }
    }
}

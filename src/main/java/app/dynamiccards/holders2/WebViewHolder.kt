/*
 * Embeds a web page inside a card and lets that page call back into the app. init configures the
 * WebView once (JavaScript, DOM storage, cookies including third-party ones, mixed content) and
 * records each page's URL as it starts loading. bindData stores the WebViewModel, sizes the view
 * and loads its URL. Page scripts reach JsBridge under the name mobile. A deeplink request is
 * honoured only while the current page shares the card URL's origin, and is then tracked and
 * opened. Height reports go to the updateHeight lambda together with this holder's position.
 */
package app.dynamiccards.holders2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.LinearLayoutCompat
import analytics.webengage.WebEngageCentralizedEvents
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.webview.WebViewModel
import co.classplus.app.ui.common.aboutus.VideoEnabledWebView
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import org.json.JSONObject

@SuppressLint("AddJavascriptInterface")
class WebViewHolder(itemView: View, viewType: Int, mContext: Context, val updateHeight: (Int,Int) -> Unit) : CardViewHolder(itemView, viewType, mContext) {
    private val webView: VideoEnabledWebView = itemView.findViewById(R.id.webView)
    /**
     * Replaced on every bind. The bridge reads it for the origin check and for analytics.
     */
    var webViewModel: WebViewModel? = null
    @Volatile
    private var currentPageUrl: String? = null

    init {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Recorded at page start, so redirects and later navigations change the origin
                // that isPageFromCardOrigin compares against.
                currentPageUrl = url
                super.onPageStarted(view, url, favicon)
            }
        }

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        CookieManager.allowFileSchemeCookies()
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        // Exposes JsBridge to page scripts as the global object mobile.
        webView.addJavascriptInterface(JsBridge(), "mobile")
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        webView.settings.pluginState = WebSettings.PluginState.ON_DEMAND
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // This later call replaces the software layer set above, so the view ends up with a
        // hardware layer.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

    }

    override fun bindData(option: DynamicCardsModel) {
        webViewModel = option.data?.data as WebViewModel?
        webViewModel?.apply {
            bindViewAll(viewAll)
            bindTitle(title)
            // Height is the model's dp value converted to pixels; width wraps content.
            webView.layoutParams =
                LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(height))
            webView.loadUrl(url)
        }
    }

    /**
     * True only when the current page has the same scheme and host as the card's URL (both
     * compared case-insensitively) and the same port. It is false if either URL is missing or the
     * page has no host. Uri.getPort gives -1 when no port is written, so a page URL that spells
     * out its default port does not match a card URL that omits it.
     */
    private fun isPageFromCardOrigin(): Boolean {
        val page = currentPageUrl?.let { Uri.parse(it) } ?: return false
        val expected = webViewModel?.url?.let { Uri.parse(it) } ?: return false
        return page.host != null && page.scheme.equals(expected.scheme, ignoreCase = true) &&
            page.host.equals(expected.host, ignoreCase = true) && page.port == expected.port
    }

    inner class JsBridge {
        @JavascriptInterface
        fun exceuteDeeplink(state: String) {
            // Calls from pages on any other origin are dropped before the state is parsed.
            if (!isPageFromCardOrigin()) return
            // Malformed JSON makes the JSONObject constructor throw here, outside the try below.
            val deeplink: DeeplinkModel = ViewUtils.jsonObjectToDeeplinkModel(JSONObject(state))

            try {
                WebEngageCentralizedEvents.trackCardClick(
                    itemView.context,
                    -1,
                    bindingAdapterPosition,
                    "webview_card",
                    null,
                    deeplink,
                    null,
                    webViewModel?.title,
                    webViewModel?.cacheKey,
                    HashMap<String, Any>().apply {
                        webViewModel?.url?.let { put("url", it) }
                    }
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            // Navigation runs even when tracking failed.
            DeeplinkNavigator.handleDeeplink(context, deeplink, null)
        }

        @JavascriptInterface
        fun updateHeight(height: String) {
            // The page reports its height as a string, and non-integer text makes toInt throw. The
            // lambda runs on the bridge thread with this holder's absolute position and the parsed
            // value.
            updateHeight.invoke(absoluteAdapterPosition,height.toInt())
        }

    }
}

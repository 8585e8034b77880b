/*
 * Shows a web page inside a list card and lets that page's scripts call back into the app. The
 * holder sets up the WebView and cookies once, in init. Each bind stores the card model and loads
 * its URL at the card's height. The page calls the bridge registered as "mobile" to open deeplinks
 * or to report a new content height. The page client records the URL of each page as it starts,
 * and the bridge checks that URL against the card's URL before it acts on a deeplink.
 */
package app.dynamiccards.holders2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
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

import org.json.JSONException
import org.json.JSONObject

@SuppressLint("AddJavascriptInterface")
class WebViewCardViewHolder(itemView: View, viewType: Int, mContext: Context, val updateHeight: (Int, Int) -> Unit) : CardViewHolder(itemView, viewType, mContext){

    var webViewModel: WebViewModel? = null
    val webView:VideoEnabledWebView = itemView.findViewById(R.id.webView)
    /**
     * JavaScript bridge methods run on a WebView background thread, not the UI thread that writes
     * this field. Volatile makes the latest started URL visible to them.
     */
    @Volatile
    private var pageUrl: String? = null
    init {
        webView.getSettings().javaScriptEnabled = true

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageUrl = url
            }
        }


        // Cookies are accepted globally, and third-party cookies are accepted for this WebView
        // only.
        CookieManager.getInstance().setAcceptCookie(true)

        CookieManager.allowFileSchemeCookies()

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        webView.addJavascriptInterface(WebViewJsBridge(), "mobile")

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)

        webView.getSettings().setDomStorageEnabled(true)
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND)

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)

        // A secure page may not load insecure sub-resources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun bindData(option: DynamicCardsModel) {
        val model=option.data?.data as WebViewModel?
        webViewModel = model
        // A null model leaves the layout and page from any earlier bind in place.
        if (model != null) {
            // The card height is in dp and is converted to pixels, e.g. a height of 200 becomes
            // 200 times the screen density.
            webView.layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(model.height))
            webView.loadUrl(model.url)
        }


    }

    // Exposed to the page's scripts under the name "mobile"
    inner class WebViewJsBridge{
        /**
         * Matches scheme and host case-insensitively and ports exactly. Uri reports an omitted
         * port as -1, so a page with port 443 written out does not match a card URL with no port.
         * A missing card URL, page URL or card host denies the call.
         */
        private fun isFromCardOrigin(): Boolean {
            val expected = webViewModel?.url?.let { Uri.parse(it) } ?: return false
            val current = pageUrl?.let { Uri.parse(it) } ?: return false
            if (expected.host == null) return false
            return expected.scheme.equals(current.scheme, true) &&
                expected.host.equals(current.host, true) &&
                expected.port == current.port
        }

        @JavascriptInterface
        @Throws(JSONException::class)
        fun exceuteDeeplink(state: String) {
            // Calls from a page whose origin differs from the card's URL are ignored.
            if (!isFromCardOrigin()) return
            // A malformed JSON string makes JSONObject throw JSONException, which propagates
            // before any tracking or navigation.
            val deeplinkModel : DeeplinkModel = ViewUtils.jsonObjectToDeeplinkModel(JSONObject(state))
            // A tracking failure is logged and swallowed, so navigation still happens.
            try {
                WebEngageCentralizedEvents.trackCardClick(
                    itemView.context,
                    -1,
                    bindingAdapterPosition,
                    "webview_v2_card",
                    null,
                    deeplinkModel,
                    null,
                    webViewModel?.title,
                    webViewModel?.cacheKey,
                    hashMapOf<String, Any>().apply {
                        webViewModel?.url?.let { this["url"] = it }
                    }
                )
            }
            catch (e:Exception)
            {
                ErrorLogger.logException(e)
            }

            DeeplinkNavigator.handleDeeplink(context,deeplinkModel,null)
        }

        @JavascriptInterface
        fun updateHeight(height: String) {
            // The page sends the height as a string. A non-numeric value makes toInt throw
            // NumberFormatException. No dp conversion is done here, so "320" reaches the callback
            // as 320.
            var heightInt = height.toInt()

          // The holder's current list position and the height are passed to the callback supplied
          // by the creator of this holder.
          updateHeight.invoke(absoluteAdapterPosition, heightInt)
        }
    }
}

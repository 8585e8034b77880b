/*
 * Drives a WebView's page lifecycle and reports it to an optional WebViewListener. Page start
 * shows the view and turns loading on, page finish turns loading off and sends build info into the
 * page, and a load error is reported only when the device has no network. Taps on http and https
 * links load in the same view, and links with any other scheme go to the listener.
 */
package app.basepresenter

import android.graphics.Bitmap
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.extensions.sendBuildInfo
import app.util.ChatDisabledEvent

class CustomWebViewClient constructor(val listener: WebViewListener?) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        view.visibility = View.VISIBLE
        listener?.setLoading(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (URLUtil.isNetworkUrl(url)) {
            view.loadUrl(url)
        } else {
            listener?.onUrlClicked(url)
        }
        // Returning true every time means WebView never loads a link on its own; network URLs load
        // only through the explicit loadUrl above.
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        listener?.setLoading(false)

        view.sendBuildInfo()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Errors while the network is up are not passed to the listener, and the loading state is
        // left as it was.
        if (!ChatDisabledEvent.isNetworkAvailable(view.context)) {
            listener?.setLoading(false)
            listener?.onLoadError()
        }
    }

    interface WebViewListener {
        fun onLoadError()
        fun setLoading(loading: Boolean)
        fun onUrlClicked(url: String)
    }
}

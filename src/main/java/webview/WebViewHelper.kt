package webview

/**
 * What the in-app web view is told before a card opens it: whether the link is a WhatsApp one
 * (the card's heading says so), so the page can hand it to WhatsApp.
 */
object WebViewHelper {

    /**
     * Null until a card sets it. The singleton keeps the last value for every later opening.
     */
    var isWhatsApp: Boolean? = null
        private set

    @JvmStatic
    fun setIsWhatsApp(isWhatsApp: Boolean?) {
        this.isWhatsApp = isWhatsApp
    }
}

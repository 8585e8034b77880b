package app.truecaller

/**
 * What a one-tap login (Truecaller or WhatsApp) hands to the login screens: the auth code that the
 * server exchanges for the user's number.
 */
interface TruecallerCallback {
    /**
     * The code may be null, and callers must handle a missing code before sending it to the
     * server.
     */
    fun getAuthCode(): String?
}

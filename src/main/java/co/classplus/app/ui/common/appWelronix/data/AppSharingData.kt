package co.classplus.app.ui.common.appWelronix.data

/** The share-card dialog data the server sends with a listing; Gson fills it. */
class AppSharingData {
    /** Which share card this is; the home screen remembers the ids it has shown. */
    private var id: String? = null

    fun getId(): String? = id
}

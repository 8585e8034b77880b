package co.classplus.app.ui.common.appWelronix.data

/** The share-card dialog data the server sends with a listing; Gson fills it. */
class AppSharingData {
    var id: Int? = null
}

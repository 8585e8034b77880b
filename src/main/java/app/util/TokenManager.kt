package app.util

import co.classplus.app.ClassplusApplication

/** Keeps the access token of the user who just signed in, where the data manager reads it. */
object TokenManager {
    /**
     * Needs ClassplusApplication.onCreate to have run, since instance and dataManager are set
     * there.
     */
    fun saveToken(token: String?) {
        ClassplusApplication.getInstance().dataManager.setAccessToken(token)
    }
}

package app.util

import app.data.DelegatingApiService

/** Remembers who is signed in, so that the next user-details load can tell when the user changed. */
object UserDataHelper {

    /** The signed-in user becomes the one the offline downloads belong to. */
    @JvmStatic
    fun saveCurrentUser(dataManager: DelegatingApiService) {
        // The previous user id now equals the current one, until a different user signs in.
        dataManager.setPreviousUserId(dataManager.getUserId())
    }
}

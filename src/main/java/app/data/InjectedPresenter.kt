/*
 * A javax.inject singleton that receives the context, preferences, remote API, file store and
 * content helpers. It passes all of them except the context to DelegatingApiService.
 */
package app.data

import android.content.Context
import api.remote.RemoteApiService
import app.prefs.LocalApiService
import co.classplus.app.data.storage.FileStore
import co.classplus.app.data.content.ContentHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InjectedPresenter @Inject
constructor(mContext: Context,
                     mPreferencesHelper: LocalApiService,
                     mApiHelper: RemoteApiService,
                     messageAttachmentHelper: FileStore,
                     contentHelper: ContentHelper) : DelegatingApiService(mPreferencesHelper, mApiHelper, messageAttachmentHelper, contentHelper) {

    // Ending a session here only clears preferences, through the inherited call.
    override fun clearSession() {
        this.clearPreferences()
    }
}

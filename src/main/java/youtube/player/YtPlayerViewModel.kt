/*
 * Holds player-screen operations backed by DelegatingApiService: an optional device-integrity
 * recheck, token and flag reads, and a fire-and-forget upload of watch duration. BottomSheetView
 * calls are delegated to the injected BaseDelegate.
 */
package youtube.player

import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.extensions.isTrue
import app.extensions.isYesInteger
import app.mvp.BottomSheetView
import app.util.ErrorLogger
import app.util.SafetyNetUtil
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.BaseDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import schedulers.SchedulerProvider
import javax.inject.Inject

class YtPlayerViewModel @Inject constructor(val dataManager: DelegatingApiService, compositeDisposable: io.reactivex.disposables.CompositeDisposable, private val schedulerProvider: SchedulerProvider, base: BaseDelegate) : ViewModel(), BottomSheetView by base {
    fun runSafetyNetCheck() {
        val instance = ClassplusApplication.getInstance()
        val safetyNetResponse = instance.safetyNetResponse
        // Runs only when the application holds a stored integrity response and the org settings
        // enable retry. A missing key, nonce or project id is passed as an empty string.
        if (safetyNetResponse != null) {
            val response = dataManager.getOrgSettings()
            if (response?.data?.safetyNetRetryEnabled.isTrue()){
                SafetyNetUtil.checkForDeviceIntegrity(dataManager, safetyNetResponse.apiKey?:"", safetyNetResponse.nonce?:"", safetyNetResponse.isPlayIntegrityOn, safetyNetResponse.projectId?:"")
            }
        }
    }

    fun getStoredToken(): String? {
        return dataManager.getCurrentUserBearerToken()
    }

    private fun createAnalyticsJson(
        duration: Long,
        videoId: String,
        source: String,
        sourceId: String
    ): JSONObject {
        return JSONObject().apply {
            put("source", source)
            put("sourceId", sourceId)
            put("videoId", videoId)
            // Duration is sent as a string, so 42L becomes "42".
            put("duration", duration.toString())
        }
    }

    /**
     * True when the stored page count value satisfies isYesInteger.
     */
    fun isFeatureEnabled2() : Boolean = dataManager.getPageCount().isYesInteger()

    fun sendYoutubeAnalyticsData(duration: Long, videoId: String, source: String, sourceId: String){
        // A zero or negative duration sends nothing. The upload runs on the IO dispatcher in
        // GlobalScope, so it is not tied to this ViewModel's lifetime, and failures are only
        // logged.
        if (duration > 0){
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    dataManager.postYoutubeSubscriberActivity(
                        dataManager.userName,
                        createAnalyticsJson(duration = duration, videoId = videoId, source = source, sourceId = sourceId)
                    )
                }catch (e: Exception){
                    ErrorLogger.logException(e)
                }
            }
        }
    }
}

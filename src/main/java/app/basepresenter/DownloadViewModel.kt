/*
 * Backs a download screen with three LiveData streams, all starting at null: refresh-token
 * results, download progress pushed from the application's socket event bus, and a file list.
 * loadCourseContents builds the file list from the server's already-downloaded items, and
 * mergeDownloads then appends the download manager's current downloads and the tracker's queue.
 * Every Rx subscription goes into one CompositeDisposable that onCleared clears, and the
 * MvpViewContract methods are forwarded to BaseDelegate.
 */
package app.basepresenter

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.data.DelegatingApiService
import app.extensions.toDownloadEntity
import app.extensions.toDownloadJson
import app.extensions.toQueuedDownloadJson
import app.mvp.MvpViewContract
import schedulers.SchedulerProvider
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.chatV2.events.OfflineDownloadProgressSocketEvent
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import co.classplus.app.utils.AppConstants
import com.google.android.exoplayer2.offline.DownloadManager
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Queue
import javax.inject.Inject

class DownloadViewModel @Inject constructor(
        val dataManager: DelegatingApiService,
        private val compositeDisposable: CompositeDisposable,
        private val schedulerProvider: SchedulerProvider,
        private val base: BaseDelegate
) : ViewModel(), MvpViewContract {

    private val downloadManager: DownloadManager
    private val downloadTracker: OfflineDownloadManager
    /**
     * Seeded with null, so a new observer receives null before any real value.
     */
    private val mutableProgress = MutableLiveData<JsonObject>(null)
    private val progress: LiveData<JsonObject>
            get() = mutableProgress
    private var job: CompletableJob = SupervisorJob()
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)
    private val mutableFiles = MutableLiveData<JsonArray>(null)
    private val files: LiveData<JsonArray>
            get() = mutableFiles
    private val mutableToken = MutableLiveData<String>(null)
    private val token: LiveData<String>
            get() = mutableToken
    var active = false
    override fun getOrganizationDetails(): OrganizationDetails? = base.getOrganizationDetails()

    init {
        // base.application must be a ClassplusApplication, otherwise this cast throws and the view
        // model cannot be built.
        this.downloadManager = (base.application as ClassplusApplication).downloadManager
        this.downloadTracker = (base.application as ClassplusApplication).downloadTracker

        // Progress arrives on an io thread, so postValue is needed; events other than
        // OfflineDownloadProgressSocketEvent are ignored, and after an error the stream ends with
        // only a stack trace.
        compositeDisposable.add((base.application as ClassplusApplication).socketEventBus.toObservable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe({ socketResponse ->
                    when (socketResponse) {
                        is OfflineDownloadProgressSocketEvent -> mutableProgress.postValue(socketResponse.response)
                    }
                }, {
                    it.printStackTrace()
                }))
    }

    fun getTokenLiveData() = token

    fun getProgressLiveData() = progress

    fun getFilesLiveData() = files

    override fun isSignedIn() = base.isSignedIn()

    /**
     * On success the returned auth token fields are stored through dataManager first, then the
     * string from buildTokenJson is posted to token observers.
     */
    fun refreshToken() {
        compositeDisposable.add(
                dataManager.refreshToken(buildRefreshTokenBody())
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            dataManager.setRegion(it.authToken.token)
                            dataManager.setTokenExpiryTime(it.authToken.tokenExpiryTime)
                            mutableToken.postValue(buildTokenJson())
                        }
                        ) {
                            // On refresh failure the progress indicator is switched off and no
                            // token is emitted.
                            setProgressVisible(false)
                        }
        )
    }

    fun buildRefreshTokenBody() = JsonObject().apply {
        addProperty("refreshToken", dataManager.getSessionKey())
        addProperty("orgId", base.getOrgId())
    }

    fun buildTokenJson() = JsonObject().apply {
        addProperty("accessToken", dataManager.getUserName())
    }.toString()

    /**
     * For example buildProgressJson(7, "u", 2, 40) yields
     * {"progress":{"url":"u","state":2,"progress":40.0,"id":7}}, with the percent stored as a
     * double.
     */
    fun buildProgressJson(id: Int, url: String, state: Int, percent: Int) = JsonObject().also {
        val progressJson = JsonObject().apply {
            addProperty("url", url)
            addProperty("state", state)
            addProperty("progress", percent.toDouble())
            addProperty("id", id)
        }
        it.add("progress", progressJson)
    }

    /**
     * Appends in place and returns the same array: entries already present come first, then one
     * per current download, then one per queued triple; the queue is only iterated, not drained.
     */
    fun mergeDownloads(jsonArray: JsonArray, downloadQueue: Queue<Triple<String, Uri, String>>): JsonArray {

        this.downloadManager.currentDownloads.forEach {
            jsonArray.add(it.toDownloadJson())
        }

        downloadQueue.forEach {
            jsonArray.add(it.toQueuedDownloadJson())
        }

        return jsonArray
    }

    fun loadCourseContents(courseId: String) {
        // Shared by both callbacks; on error it is still empty, so the posted list holds only
        // current and queued downloads, which depends on mergeDownloads mutating it.
        var jsonArray = JsonArray()
        compositeDisposable.add(
                dataManager.getCourseContents(courseId, 3)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({

                            // Each item from the server is listed as FILE_ALREADY_DOWNLOADED with
                            // progress 100.0, the same double format that buildProgressJson uses.
                            it.forEach {
                                val downloadedJson = JsonObject().apply {
                                    addProperty("id", it.id)
                                    addProperty("url", it.url)
                                    addProperty("state", AppConstants.DownloadState.FILE_ALREADY_DOWNLOADED.state)
                                    addProperty("contentType", it.contentType)
                                    addProperty("progress", 100.0)
                                }
                                jsonArray.add(downloadedJson)
                            }
                            jsonArray = mergeDownloads(jsonArray, downloadTracker.queue)
                            mutableFiles.postValue(jsonArray)
                        }, {
                            mergeDownloads(jsonArray, downloadTracker.queue)
                            mutableFiles.postValue(jsonArray)
                        })
        )
    }

    // Substitutes the "{hash}" placeholder with the stored token
    fun replaceHashPlaceholder(url: String?): String {
        // A null url gives an empty string, and a url without the placeholder is returned
        // unchanged; otherwise every occurrence is replaced.
        return url?.run {
            if (this.contains("{hash}"))
                this.replace("{hash}", dataManager.getUserName()!!)
            else this
        } ?: ""
    }

    /**
     * Fire-and-forget: success and failure are both ignored, and the device model is sent as
     * deviceName.
     */
    fun logContentView(courseId: Int, contentId: Int, contentType: Int) {
        JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("contentId", contentId)
            addProperty("deviceName", Build.MODEL)
            addProperty("contentType", contentType)
        }.let { logJson ->
            compositeDisposable.add(dataManager.postOfflineContent(dataManager.getUserName()
                    , logJson)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({}, {}))
        }
    }

    fun getDownloadStatus(id: String): Int {
        return dataManager.getCountForId(id)
    }

    fun deleteDownload(id: String) {
        dataManager.setUserId(id)
    }

    /**
     * With documentUrl set, the entity becomes a document at that URL and keeps the model's
     * outside-app PDF flag; without it the converted entity is saved as is.
     */
    fun saveContent(contentBaseModel: ContentBaseModel, documentUrl: String? = null) {
        val entity = contentBaseModel.toDownloadEntity()
        documentUrl?.let {
            entity.url = documentUrl
            entity.contentType = AppConstants.ContentType.DOCUMENT.value
            entity.allowOutSideAppPdfDownload = contentBaseModel.isAllowOutSideAppPdfDownload()
        }
        dataManager.saveContentItem(entity)
    }

    override fun setProgressVisible(visible: Boolean) {
        base.setProgressVisible(visible)
    }


    override fun handleError(e: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(e, bundle, tag)
    }

    override fun showDialog(bundle: Bundle?, tag: String?) {
        base.showDialog(bundle, tag)
    }

    /**
     * Clearing disposes the socket subscription and any pending requests, so no value is posted
     * after the view model is gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    companion object

}

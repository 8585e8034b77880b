/*
 * Drives the offline downloads screen: it loads saved folders, their contents and search results,
 * syncs content through OfflineDownloadWrapper, records download status and fetches DRM licenses.
 * Each load shows a loading state, runs the request on the io scheduler, handles the result on the
 * main thread and drops it if the view has detached, with every subscription held in
 * compositeDisposable. offlineMode, set by loadOfflineContent, decides how a later sync failure is
 * reported. drmApiCount counts finished license requests across calls and is compared with the
 * caller's totalContent to tell the view when all licenses are stored.
 */
package app.offline.ui

import app.data.DelegatingApiService
import app.util.OfflineDownloadWrapper
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.jwplayer.JWSignatureData
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import co.classplus.app.ui.common.offline.player.DrmLicenseHelper
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.StringUtils
import co.rios.aeqhq.R
import schedulers.SchedulerProvider
import content.DownloadEntity
import content.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class OfflineDownloadPresenter<V : OfflineDownloadView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(
    dataManager,
    schedulerProvider,
    compositeDisposable
),
    OfflineDownloadPresenterContract<V>,
    OfflineDownloadWrapper.SyncCallback {

    /**
     * Changed only on the main thread, directly in the error path and via withContext in the
     * success path, so no locking is used.
     */
    private var drmApiCount = 0
    private var offlineMode = false

    /**
     * Results go to showSearchResults; a failure only hides the loader and reports a
     * RetrofitException, with no message to the view.
     */
    override fun searchCourses(query: String?) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getSearchContentList(query)
                .subscribeOn(schedulerProvider.ioThread())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    Consumer { resList: List<DownloadEntity> ->
                        if (!isViewAttached) return@Consumer
                        mvpView.hideLoading()
                        mvpView.showSearchResults(resList as ArrayList<DownloadEntity>)
                    },
                    Consumer { throwable: Throwable ->
                        if (!isViewAttached) return@Consumer
                        mvpView.hideLoading()
                        if (throwable is RetrofitException) {
                            throwable.report()
                        }
                    }
                )
        )
    }

    /**
     * The id goes to setBatchId3 before the reload, so the refreshed folder list is read after
     * that call.
     */
    override fun deleteOfflineCourse(cId: Int) {
        dataManager.setBatchId3(cId)
        // Reload course list
        loadOfflineCourses()
    }

    /**
     * Re-runs the search with the caller's query after setUserId so results reflect the change; a
     * null query is passed on as is.
     */
    override fun removeCourseAndReload(id: String, searchQuery: String?) {
        dataManager.setUserId(id)

        searchCourses(searchQuery)
    }

    /**
     * On success the list goes to OfflineDownloadWrapper.performSync with this presenter as
     * SyncCallback, so the outcome arrives in onContentsSynced or onSyncFailed; a failed content
     * fetch only hides the loader.
     */
    override fun loadOfflineContent(downloadManager: OfflineDownloadManager?, isOffline: Boolean) {
        offlineMode = isOffline
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getContentList()
                .subscribeOn(schedulerProvider.ioThread())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    Consumer { contentList: List<DownloadEntity> ->
                        if (!isViewAttached) return@Consumer
                        mvpView.hideLoading()
                        OfflineDownloadWrapper.performSync(
                            dataManager,
                            downloadManager,
                            contentList, true,
                            this@OfflineDownloadPresenter
                        )
                    },
                    Consumer { throwable: Throwable ->
                        if (!isViewAttached) return@Consumer
                        mvpView.hideLoading()
                    }
                )
        )
    }

    override fun loadOfflineCourses() {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getOfflineFolders()
                .subscribeOn(schedulerProvider.ioThread())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    Consumer { resList: List<ImageLoader> ->
                        if (!isViewAttached) return@Consumer
                        mvpView.hideLoading()
                        mvpView.showOfflineCourses(resList as ArrayList<ImageLoader>)
                    },
                    Consumer { throwable: Throwable ->
                        if (!isViewAttached) return@Consumer
                        mvpView.hideLoading()
                    }
                )
        )
    }

    override fun updateContentDownloadStatus(offlineContent: DownloadEntity) {
        // local records are keyed by the asset id (getLocalRecord reads them back by it)
        val id = offlineContent.assetId
        // The pattern gives a UTC ISO-8601 timestamp with milliseconds and a literal Z suffix.
        val time = StringUtils.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        dataManager.saveLocalRecord(
            id,
            time,
            AppConstants.YesNoFlag.NO.value
        )
    }

    override fun fetchDrmLicenseUrl(drmUrl: String?, videoId: String?, totalContent: Int) {
        // Missing inputs end the call with no request and no change to drmApiCount.
        if (drmUrl.isNullOrEmpty() || videoId.isNullOrEmpty()) return

        // The signed URL request uses the stored user name; success goes to fetchDrmLicense and
        // any error to onDrmLicenseError.
        compositeDisposable.add(
            dataManager
                .getJwSignedUrl(dataManager.userName, videoId, drmUrl, true)
                .subscribeOn(schedulerProvider.ioThread())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    { data -> fetchDrmLicense(drmUrl, totalContent, data) },
                    { e -> onDrmLicenseError(e) }
                )
        )
    }

    private fun fetchDrmLicense(drmUrl: String, totalContent: Int, data: JWSignatureData) {
        // only responses carrying both the license and the manifest URL are stored
        if (data.drmUrls != null &&
            data.drmUrls?.licenseUrl != null &&
            data.drmUrls?.manifestUrl != null
        ) {
            // Saving the license runs on the IO dispatcher, off the main thread; a response
            // lacking either URL is ignored and leaves drmApiCount unchanged.
            CoroutineScope(Dispatchers.IO).launch {

                DrmLicenseHelper.saveDrmLicense(
                    drmUrl,
                    data.drmUrls?.manifestUrl,
                    data.drmUrls?.licenseUrl,
                    ""
                )
                // Back on the main thread the count is raised and compared: with totalContent 3,
                // the third successful save brings drmApiCount to 3 and onDrmLicensesReady fires
                // once, since any later increment moves past that value.
                withContext(Dispatchers.Main) {
                    drmApiCount++
                    println("drmAPICount: $drmApiCount")

                    if (drmApiCount == totalContent) {
                        mvpView.onDrmLicensesReady()
                    }
                }
            }
        }
    }

    private fun onDrmLicenseError(e: Throwable) {
        // a failed request still counts towards drmApiCount
        drmApiCount++
    }

    /**
     * drmUrl plays no part in the request; it is passed through to showCourseContent with the
     * loaded list.
     */
    override fun loadContentByCourse(courseId: Int, drmUrl: String?) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getContentByBatchId(courseId)
                .subscribeOn(schedulerProvider.ioThread())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    Consumer { resList: List<DownloadEntity> ->
                        if (!isViewAttached) return@Consumer
                        mvpView.hideLoading()
                        mvpView.showCourseContent(resList as ArrayList<DownloadEntity>, drmUrl)
                    },
                    Consumer { throwable: Throwable ->
                        if (!isViewAttached) return@Consumer
                        mvpView.hideLoading()
                        if (throwable is RetrofitException) {
                            throwable.report()
                        }
                    }
                )
        )
    }

    /**
     * The synced list is not used; the view is only told to show its empty state.
     */
    override fun onContentsSynced(contentItemList: List<DownloadEntity?>) {
        mvpView.showEmptyView()
    }

    /**
     * In offline mode a fixed network failure message is shown; otherwise the exception, possibly
     * null, goes to the base presenter's handleError.
     */
    override fun onSyncFailed(e: RetrofitException?) {
        if (offlineMode) {
            mvpView.showMessage(ClassplusApplication.context.getString(R.string.network_connection_failed))
        } else {
            handleError(e, null, null)
        }
    }
}

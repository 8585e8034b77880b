/*
 * Loads paged live class lists and live class info, deletes a live class, and saves content as
 * download records. Each request runs on the io scheduler, delivers on the main thread, is added
 * to compositeDisposable, and its callbacks return early once the view is detached. Paging state
 * (offset, hasMore), the loading flag and the last page's rechargePrompt and liveCard are kept
 * across calls. Failed list and delete calls pack their arguments into a Bundle under a key passed
 * to handleError; showDialog reads the same keys back to repeat the call.
 */
package app.liveclass.presenter

import android.os.Bundle

import app.util.ErrorLogger

import app.data.DelegatingApiService

import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.AppConstants

import content.DownloadEntity

import io.reactivex.disposables.CompositeDisposable

import schedulers.SchedulerProvider

import com.google.gson.JsonObject

import javax.inject.Inject

/** Presenter for the paged live class list, live class info and live class deletion. */
class LiveClassListPresenter<V : LiveClassView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), VideoStoreView<V> {

    /**
     * Start of the next page; advanced only after a full page in showPlaybackError and reset to 0
     * by resetPaging.
     */
    private var offset = 0
    private var pageSize = 20
    /**
     * Set true by showPlaybackError and updateLiveStatus before each request; exposed through
     * isLiveEnabled.
     */
    private var loading = false
    /**
     * False once a page shorter than pageSize arrives; exposed through isOfflineMode.
     */
    private var hasMore = true
    /**
     * Taken from the latest list page, so a later page with no prompt clears it.
     */
    private var rechargePrompt: CreditsExhaustedMessage? = null
    private var liveCard: BatchList.LiveCard? = null

    /**
     * Deletes the live class with the given id; the endpoint depends on agoraType.
     */
    override fun startAgoraStream(id: Int, agoraType: Int?) {
        view.showEmptyState()
        // Any agoraType other than AGORA, including null, takes deleteLiveVideo with an isAgora
        // JSON body.
        val request = if (agoraType != AppConstants.LiveClassType.AGORA.liveClassType) {
            dataManager.deleteLiveVideo(dataManager.userName, id, createAgoraParams(agoraType))
        } else {
            dataManager.deleteLiveClass(dataManager.userName, id)
        }
        compositeDisposable.add(request.subscribeOn(schedulerProvider.ioThread())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                if (!isViewAttached) return@subscribe
                view.refreshData()
                view.onLiveClassDeleted()
            }, {
                if (!isViewAttached) return@subscribe
                view.refreshData()
                val error = it as? RetrofitException

                // A 406 status skips both the error handling and the retry bundle.
                if (error?.statusCode == 406)
                    return@subscribe

                // These keys match the PARAM_API_LIVE_DELETE branch of showDialog; a null
                // agoraType is stored as -1.
                val bundle = Bundle().apply {
                    putInt("PARAM_ID", id)
                    putInt("PARAM_IS_AGORA", agoraType ?: -1)
                }
                handleError(error, bundle, "PARAM_API_LIVE_DELETE")
            })
        )
    }

    /**
     * Fetches info for one course or entity; the request takes no paging arguments, so refresh
     * only resets offset and hasMore.
     */
    override fun updateLiveStatus(refresh: Boolean, courseId: Int?, entityId: Int?) {
        view.showEmptyState()
        setDownloadEnabled(true)
        if (refresh) resetPaging()
        compositeDisposable.add(dataManager.getLiveVideos(dataManager.userName, courseId, entityId)
            .subscribeOn(schedulerProvider.ioThread())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                if (!isViewAttached) return@subscribe
                view.refreshData()
                // A response without an info model ends here without notifying the view.
                val data = it.liveClassInfoDataModel ?: return@subscribe
                view.showLiveClassInfo(data, refresh)
            }, {
                if (!isViewAttached) return@subscribe
                view.refreshData()
                val error = it as? RetrofitException
                if (error?.statusCode == 406)
                    return@subscribe
                view.showError(error?.errorMessage)
            })
        )
    }

    /**
     * Shows the stored recharge prompt, if the last page carried one.
     */
    override fun showLoading() = showCreditsExhaustedMessage()

    fun showCreditsExhaustedMessage() {
        rechargePrompt?.let { view.showCreditsExhausted(it) }
    }

    override fun isOfflineMode(): Boolean = hasMore

    override fun isLiveEnabled(): Boolean = loading

    override fun setDownloadEnabled(enabled: Boolean) {
        loading = enabled
    }

    override fun setQuality(id: String) {
        dataManager.userId = id
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun indexOfQuality(id: String): Int = dataManager.getCountForId(id)

    /**
     * Persists the content as a download record at the given list position.
     */
    override fun showContentOptions(contentBaseModel: ContentBaseModel, position: Int) {
        dataManager.saveContentItem(contentBaseModel.toDownloadEntity(position))
    }

    fun ContentBaseModel.toDownloadEntity(position: Int): DownloadEntity {
        // Falls back to durationInMiliSecond when parsing the duration string throws.
        val parsedDuration = try {
            ErrorLogger.parseDurationMillis(duration)
        } catch (_: Exception) {
            durationInMiliSecond
        }
        return DownloadEntity(id.toString(), name, description, status ?: -1,
                AppConstants.ContentType.VIDEO.value.toString(), url, position, vidKey, parsedDuration,
                courseName, expiryDate, 0, 0L, originalCourseId).apply {
            // Populate the fields required for download processing.
            hostType = this@toDownloadEntity.host
            lastSeek = this@toDownloadEntity.lastSeek
            videoCountAvailable = this@toDownloadEntity.videoCountAvailable ?: -1
            videoDurationAvailable = this@toDownloadEntity.videoDurationAvailable
            maxDuration = this@toDownloadEntity.videoMaxDuration
            maxCount = this@toDownloadEntity.videoMaxCount
            // A flag is 1 when its limit differs from -1, so videoMaxCount 5 gives 1 and -1 gives
            // 0.
            maxViewCountFlag = if (this@toDownloadEntity.videoMaxCount != -1) 1 else 0
            maxDurationFlag = if (this@toDownloadEntity.videoMaxDuration != -1L) 1 else 0
            securedDownloads = this@toDownloadEntity.securedDownloads

            // Fields that are not known yet are set to -1.
            fileSize = -1
            downloadedBytes = -1
            downloadId = "-1"
            localPath = "-1"
            encryptionKey = "-1"
            encryptionType = -1
            fileName = "-1"
        }
    }

    /**
     * For example isAgora 2 yields {"isAgora":2}; Gson writes a null argument as JSON null.
     */
    fun createAgoraParams(isAgora: Int?): JsonObject = JsonObject().apply { addProperty("isAgora", isAgora) }

    fun getLiveCardValue(): BatchList.LiveCard? = liveCard

    fun resetPaging() {
        offset = 0
        hasMore = true
    }

    /**
     * Repeats a failed call from the bundle that showPlaybackError or startAgoraStream built.
     */
    override fun showDialog(bundle: Bundle?, id: String?) {
        if (id == "PARAM_API_LIVE") {
            // The defaults apply only when the bundle is null; with a bundle, a missing int key
            // reads as 0.
            showPlaybackError(bundle?.getBoolean("PARAM_TO_CLEAR", true) ?: true,
                bundle?.getString("PARAM_SEARCH") ?: "",
                bundle?.getInt("PARAM_ID") ?: -1,
                bundle?.getInt("PARAM_TYPE") ?: -1)
        } else if (id == "PARAM_API_LIVE_DELETE") {
            bundle?.apply { startAgoraStream(getInt("PARAM_ID"), getInt("PARAM_IS_AGORA", -1)) }
        }
    }

    override fun getCreditsExhaustedMessage(): CreditsExhaustedMessage? = rechargePrompt

    override fun showPlaybackError(clear: Boolean, search: String?, entityId: Int, entityType: Int) {
        view.showEmptyState()
        setDownloadEnabled(true)
        if (clear) resetPaging()
        // MULTIPLE_COURSE entities use getLiveClassListing; every other type uses
        // getLiveClassesList, with the same arguments.
        val request = if (entityType == AppConstants.EntityType.MULTIPLE_COURSE.value) {
            dataManager.getLiveClassListing(dataManager.userName, entityType, entityId, search, pageSize, offset)
        } else {
            dataManager.getLiveClassesList(dataManager.userName, entityType, entityId, search, pageSize, offset)
        }
        compositeDisposable.add(request.subscribeOn(schedulerProvider.ioThread())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    // A page shorter than pageSize ends paging; a full page advances offset by
                    // pageSize (for example 0 to 20) for the next request. A null data or list
                    // here counts as an empty page.
                    hasMore = if ((it.data?.list?.size ?: 0) < pageSize) false else {
                        offset += pageSize
                        true
                    }
                    view.refreshData()
                    // Runs before the null check, so a page without data reports false.
                    handleAgoraFlag(it.data?.isAgora == 1)
                    val data = it.data ?: return@subscribe
                    // Replaced on every page that has data, so getCreditsExhaustedMessage and
                    // getLiveCardValue reflect the most recent page.
                    rechargePrompt = data.rechargePrompt
                    liveCard = data.liveCard
                    view.showLiveClassList(data, clear)
                }, {
                    if (!isViewAttached) return@subscribe
                    view.refreshData()
                    val error = it as? RetrofitException
                    if (error?.statusCode == 406)
                        return@subscribe
                    view.showError(error?.errorMessage)
                    // These keys match the PARAM_API_LIVE branch of showDialog, which reloads with
                    // the same clear, search and entity values.
                    val bundle = Bundle().apply {
                        putBoolean("PARAM_TO_CLEAR", clear)
                        putString("PARAM_SEARCH", search)
                        putInt("PARAM_ID", entityId)
                        putInt("PARAM_TYPE", entityType)
                    }
                    handleError(error, bundle, "PARAM_API_LIVE")
                })
        )
    }

    /**
     * Receives the Agora flag of each loaded page; does nothing.
     */
    fun handleAgoraFlag(isAgora: Boolean) {}
}

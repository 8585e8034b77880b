/*
 * Sends offline viewing records for downloaded contents to the server, then updates local state
 * from the reply. Both sync methods build a JSON body through buildSyncRequest, post it with
 * Retrofit's asynchronous enqueue and, once a reply arrives, run per-item work in a coroutine on
 * Dispatchers.IO. The authenticated path first applies the server's instructions through
 * processActivityList, stores the sync time afterwards and reports through SyncCallback. The other
 * path runs only the per-item loop and reports nothing. Lists passed in must not contain null
 * entries, since each one is dereferenced with !!.
 */
package app.util

import android.net.Uri
import android.text.TextUtils
import app.data.DelegatingApiService
import content.DownloadEntity
import co.classplus.app.data.model.offline.OfflineActivity
import co.classplus.app.data.model.offline.OfflineActivityResponse
import co.classplus.app.data.model.offline.ResData
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.StringUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object OfflineDownloadWrapper {

    /**
     * Syncs the given contents to the server and, on success, updates the local records.
     */
    @JvmStatic
    fun performSync(
        dataManager: DelegatingApiService,
        offlineManager: OfflineDownloadManager?,
        contentItemList: List<DownloadEntity?>,
        sendAnalytics: Boolean,
        callback: SyncCallback?
    ) {
        // The body is built synchronously here, so a null entry throws before any request is made;
        // the call itself runs only once it is enqueued below.
        val response =
            dataManager.postActivityOffline(dataManager.getUserName(), buildSyncRequest(contentItemList))
        println("performSync")
        response.enqueue(object : Callback<OfflineActivityResponse?> {
            override fun onFailure(call: Call<OfflineActivityResponse?>, t: Throwable) {
                println("onFailure Sync")
                // Transport failures reach the callback only when sendAnalytics is true, and a
                // throwable that is not a RetrofitException is passed on as null.
                if (sendAnalytics) callback?.onSyncFailed(t as? RetrofitException)
            }

            override fun onResponse(
                call: Call<OfflineActivityResponse?>,
                response: Response<OfflineActivityResponse?>
            ) {
                println("onResponse Sync")
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // takes the error branch.
                if (response.code() == 200) {
                    // The callback hears of success before the local updates below start, so it
                    // cannot rely on them being finished.
                    callback?.onContentsSynced(contentItemList)
                    val scope = CoroutineScope(Dispatchers.IO)
                    // Local updates run in a fixed order: apply the server's activity list, then
                    // handle each item, then store the sync time.
                    scope.launch {
                        processActivityList(
                            dataManager,
                            offlineManager,
                            response.body()?.getData()
                        )
                        for (i in contentItemList.indices) {
                            // By the check below, an item is skipped only when both values are
                            // non-null and zero; 0 views with duration 120, or a null duration, is
                            // still processed.
                            val downloadEntity = contentItemList.get(i)
                            // Contents with no views and no duration are left as they are
                            if (downloadEntity!!.getNumOfflineView() != null && (downloadEntity.getNumOfflineView() == 0) && (downloadEntity.getDuration() != null && (downloadEntity.getDuration() == 0L))) continue
                            val asset: String = downloadEntity.getAssetId()
                            dataManager.getCachedValue(asset, 0)
                            val utcTime: String =
                                StringUtils.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            // Passes the offline duration and last seek position widened to Long,
                            // the current UTC time in ISO-8601 form with milliseconds, and a fixed
                            // 0L last argument.
                            dataManager.signRequest(
                                asset,
                                utcTime,
                                downloadEntity.getNumOfflineDuration()
                                    .toLong(),
                                downloadEntity.lastSeek.toLong(),
                                0L
                            )
                        }
                        // Written only after every item in the list has been handled, in epoch
                        // milliseconds.
                        dataManager.setStoredTime(System.currentTimeMillis())
                        println("offlineDeletionStartTime 2: " + dataManager.getLastSyncTime2())
                    }
                } else {
                    // Non-200 replies are reported only when sendAnalytics is true, wrapped as an
                    // HTTP error that carries the request URL.
                    if (sendAnalytics) {
                        val error = RetrofitException.httpError(
                            response.raw().request().url().toString(),
                            response,
                            null
                        )
                        callback?.onSyncFailed(error)
                    }
                }
            }
        })
    }

    /**
     * Syncs the given contents to the download activity endpoint and updates the local records.
     */
    @JvmStatic
    fun performSyncUnAuthenticated(
        dataManager: DelegatingApiService,
        contentItemList: List<DownloadEntity?>
    ) {
        val response = dataManager.postDownloadActivity(
            dataManager.getUserName(),
            buildSyncRequest(contentItemList)
        )
        response.enqueue(object : Callback<OfflineActivityResponse?> {
            // Failures are dropped, since this path has no callback.
            override fun onFailure(call: Call<OfflineActivityResponse?>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<OfflineActivityResponse?>,
                response: Response<OfflineActivityResponse?>
            ) {
                // The status code is not checked, so any reply, even an error code, starts the
                // per-item loop; the server's activity list is not applied and no sync time is
                // stored.
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    for (i in contentItemList.indices) {
                        val downloadEntity = contentItemList.get(i)
                        // Contents with no views and no duration are left as they are
                        if (downloadEntity!!.getNumOfflineView() != null && (downloadEntity.getNumOfflineView() == 0) && (downloadEntity.getDuration() != null && (downloadEntity.getDuration() == 0L))) continue
                        val asset: String = downloadEntity.getAssetId()
                        dataManager.getCachedValue(asset, 0)
                        val utcTime: String =
                            StringUtils.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        dataManager.signRequest(
                            asset,
                            utcTime,
                            downloadEntity.getNumOfflineDuration()
                                .toLong(),
                            downloadEntity.lastSeek.toLong(),
                            0L
                        )
                    }
                }
            }
        })
    }

    /**
     * Builds one ResData per entity in list order, keeping duplicates, with the type fixed to the
     * VIDEO value and the action fixed to view. An empty list gives an empty offlineContents array
     * and videosCount 0; three entities give videosCount 3.
     */
    fun buildSyncRequest(contentItemList: List<DownloadEntity?>): JsonObject {
        val resDataList: MutableList<ResData> = ArrayList()
        for (i in contentItemList.indices) {
            val downloadEntity = contentItemList.get(i)
            val rd = ResData(
                downloadEntity!!.getTitle(),
                downloadEntity.getAssetId(),
                AppConstants.ContentType.VIDEO.getValue(), downloadEntity.getDuration(),
                downloadEntity.getCourseName(),
                downloadEntity.getNumOfflineView(),
                downloadEntity.getCourseId(),
                downloadEntity.lastSeek,
                downloadEntity.getExpiryTime(),
                "view", downloadEntity.getFilePath(),
                downloadEntity.getFileName(),
                downloadEntity.getThumbnailUrl()
            )
            resDataList.add(rd)
        }
        val sentParams = JsonObject()
        val gson = Gson()
        sentParams.add("offlineContents", gson.toJsonTree(resDataList))
        sentParams.addProperty("videosCount", contentItemList.size)
        return sentParams
    }

    /**
     * Applies the server's per-content instructions. A null or empty list does nothing, and
     * entries with no outputData or an empty contentId are skipped.
     */
    private fun processActivityList(
        dataManager: DelegatingApiService, offlineManager: OfflineDownloadManager?,
        offlineActivityList: ArrayList<OfflineActivity>?
    ) {
        if ((offlineActivityList == null) || offlineActivityList.isEmpty()) return
        for (offlineActivity in offlineActivityList) {
            val outputData = offlineActivity.outputData
            if ((outputData == null) || TextUtils.isEmpty(outputData.contentId)) continue

            // Removal deletes the download by its URL when a manager is given, then passes
            // contentId to setUserId; no analytics event is recorded for it.
            if (outputData.toRemove == AppConstants.YesNoFlag.YES.getValue()) {
                offlineManager?.removeDownload(Uri.parse(outputData.url))
                dataManager.setUserId(outputData.contentId!!)
            } else {
                // Missing limits and counts become -1, lastSeek and expiry become 0 and courseName
                // becomes empty, so a server value of -1 is treated like an absent one.
                val maxCount = if ((outputData.maxCount == null)) -1 else outputData.maxCount!!
                val viewCount =
                    if ((outputData.viewCount == null)) -1 else outputData.viewCount!!
                val maxDuration =
                    if ((outputData.maxDuration == null)) -1L else outputData.maxDuration!!
                val duration = if ((outputData.duration == null)) -1L else outputData.duration!!
                val lastSeek = if ((outputData.lastSeek == null)) 0L else outputData.lastSeek!!
                val courseId =
                    if ((outputData.originalCourseId == null)) -1 else outputData.originalCourseId
                val contentId = outputData.contentId!!
                // Each flag is 1 exactly when its limit was given: maxCount null with maxDuration
                // 3600 gives maxCount -1, a view flag of 0 and a duration flag of 1.
                val maxDurationBoolean = maxDuration != -1L
                val maxViewCountBoolean = maxCount != -1
                val time: String = StringUtils.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                val expiry =
                    if ((outputData.courseExpiryTime == null)) 0L else outputData.courseExpiryTime!!
                val courseName =
                    if ((outputData.courseName == null)) "" else outputData.courseName!!
                dataManager.recordAnalyticsEvent(
                    contentId, maxCount, viewCount, maxDuration, duration, lastSeek,
                    if (maxDurationBoolean) 1 else 0, if (maxViewCountBoolean) 1 else 0, time, expiry, courseName, courseId ?: -1
                )
            }
        }
    }

    /**
     * Only performSync reports here: onContentsSynced on a 200 reply, and onSyncFailed for other
     * codes or transport errors when sendAnalytics is true.
     */
    interface SyncCallback {
        /** Called when sync to server succeeds. */
        fun onContentsSynced(contents: List<DownloadEntity?>)

        /** Called when sync to server fails. */
        fun onSyncFailed(error: RetrofitException?)
    }
}

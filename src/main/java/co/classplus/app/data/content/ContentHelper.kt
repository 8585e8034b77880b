/*
 * Declares operations on downloaded content and the event counts kept beside it; there is no
 * implementation here. Two stream styles are mixed: most list queries return RxJava Flowable,
 * while getBatchesByPage and getFlagList return coroutine Flow. Callers must subscribe to the
 * first kind and collect the second. The lower group is keyed mostly by asset id.
 */
package co.classplus.app.data.content

import content.DownloadEntity
import content.ImageLoader
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * The offline content store the data manager hands content calls to: downloaded items, their
 * progress and the event counts kept beside them.
 */
interface ContentHelper {
    fun clearContentCache()
    fun countByKey(id: String, key: Int, timeStamp: String, count: Long): Int
    fun getCountBetween(id: String, timeStamp: String, start: Long, count: Long): Int
    fun getEventCount(id: String, timeStamp: String, value: Long): Int
    fun countById(id: String): Int
    /**
     * Takes twelve positional parameters, several of them Long or Int, so Java callers must keep
     * the order exactly. Swapping value and duration, for example, still compiles.
     */
    fun recordAnalyticsEvent(
        id: String, eventType: Int, action: Int, value: Long, duration: Long, sequence: Long,
        rowId: Int, code: Int, timeStamp: String, time: Long, courseName: String, cost: Int
    ): Int
    fun countEntries(id: String, columns: String?, key: String?, extra: String?): Int
    fun setUserId(id: String)
    fun signRequest(id: String, timeStamp: String, l: Long, l1: Long, l2: Long): Int
    /**
     * Returns a Flow rather than a Flowable, so it must be collected from a coroutine.
     */
    fun getBatchesByPage(page: Int): Flow<List<DownloadEntity>>
    fun setBatchId3(batchId: Int)
    fun getFlagList(): Flow<List<DownloadEntity>>
    fun getStoredProgress(id: String, timeStamp: String, toModuleId: Int): Int
    fun getContentItems(courseId: String?): Flowable<List<DownloadEntity>>
    fun getCourseContents(courseId: String, lastContentId: Int): Flowable<List<DownloadEntity>>
    fun saveContentItem(contentItem: DownloadEntity)
    fun getCachedFolders(): Flowable<List<ImageLoader>>
    fun getCachedValue(id: String, defaultValue: Int): Int
    fun getCountForId(id: String): Int
    /**
     * The return type is nullable, so callers must handle a null result.
     */
    fun getLocalRecord(id: String): DownloadEntity?
    fun saveLocalRecord(id: String?, timeStamp: String?, flag: Int)
    fun getContentList(): Flowable<List<DownloadEntity>>
    fun getContentByBatchId(courseId: Int): Flowable<List<DownloadEntity>>
    fun getSearchContentList(query: String?): Flowable<List<DownloadEntity>>
    fun getOfflineQueue(): Flowable<List<DownloadEntity>>

    // The store's own names (ContentRepository, over its Room database).
    fun deleteAll()
    fun updateDownloadStatus(assetId: String?, downloadStatus: Int): Int
    fun updateDownloadedBytes(assetId: String?, localPath: String?, downloadedBytes: Long): Int
    fun updateLicense(licenseUrl: String?, assetId: String?, manifestUrl: String?, localPath: String?): Int
    /**
     * Unlike updateDownloadedBytes and updateDownloadStatus, this takes downloadedBytes as Int and
     * downloadStatus as Long. Values taken from those calls need converting before they are passed
     * here.
     */
    fun updateStatusAndBytes(localPath: String?, downloadedBytes: Int, fileSize: String?, downloadStatus: Long): Int
    fun deleteByAssetId(assetId: String?): Int
    fun updateExpiry(licenseUrl: String?, assetId: String?, offlineDeadline: Long, downloadedBytes: Long): Int
    /**
     * Like recordAnalyticsEvent, this takes twelve arguments matched by position. Kotlin callers
     * can name them so the Long and Int byte and time values are not mixed up.
     */
    fun updateContent(
        assetId: String?, downloadStatus: Int, downloadedPercent: Int, scheduledStartLocalTime: Long, localBytes: Long,
        startLocalTime: Long, localHash: Int, totalBytes: Int, doc: String?, serverBytes: Long,
        scheduledStartTime: String?, localEndTime: Int
    ): Int
    fun deleteContent(assetId: String?)
    fun updateProgress(assetId: String?, scheduledStartTime: String?, totalBytes: Long, scheduledStartLocalTime: Long, serverBytes: Long): Int
    fun getContentsByStatus(downloadStatus: Int): Flowable<List<DownloadEntity>>
    fun deleteByStatus(downloadStatus: Int)
    fun getAllContents(): Flowable<List<DownloadEntity>>
    fun getContentsByCourseId(courseName: String?): Flowable<List<DownloadEntity>>
    fun getContentsByCourseIdAndStatus(courseId: String?, downloadStatus: Int): Flowable<List<DownloadEntity>>
    fun getContentSummaries(): Flowable<List<ImageLoader>>
    fun updateOfflineView(assetId: String?, scheduledStartTime: String?, totalBytes: Int): Int
    fun insert(contentItem: DownloadEntity)
    fun updateStatusByCourse(scheduledStartTime: String?, fileSize: String?, downloadStatus: Int): Int
    /**
     * Nullable like getLocalRecord, so a null result must be handled.
     */
    fun getContent(assetId: String?): DownloadEntity?
}

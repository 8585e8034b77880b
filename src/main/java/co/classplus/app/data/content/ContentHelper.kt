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
    fun recordAnalyticsEvent(
        id: String, eventType: Int, action: Int, value: Long, duration: Long, sequence: Long,
        rowId: Int, code: Int, timeStamp: String, time: Long, courseName: String, cost: Int
    ): Int
    fun countEntries(id: String, columns: String?, key: String?, extra: String?): Int
    fun setUserId(id: String)
    fun signRequest(id: String, timeStamp: String, l: Long, l1: Long, l2: Long): Int
    fun getBatchesByPage(page: Int): Flow<List<DownloadEntity>>
    fun setBatchId3(batchId: Int)
    fun getFlagList(): Flow<List<DownloadEntity>>
    fun getStoredProgress(id: String, timeStamp: String, toModuleId: Int): Int
    fun getContentItems(courseId: String?): Flowable<List<DownloadEntity>>
    fun getCourseContents(courseId: String, lastContentId: Int): Flowable<List<DownloadEntity>>
    fun saveContentItem(contentItem: DownloadEntity)
    fun getCachedFolders(): Flowable<List<ImageLoader>>
}

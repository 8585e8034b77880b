/*
 * Declares the actions the offline downloads screen asks of its presenter, bound to an
 * OfflineDownloadView; OfflineDownloadPresenter implements them, and results come back through
 * that view's callbacks.
 */
package app.offline.ui

import app.mvp.MvpView
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import content.DownloadEntity

interface OfflineDownloadPresenterContract<V : OfflineDownloadView> : MvpView<V> {


    fun searchCourses(query: String?)

    fun deleteOfflineCourse(cId: Int)

    fun removeCourseAndReload(id: String, searchQuery: String?)

    fun loadOfflineContent(downloadManager: OfflineDownloadManager?, isOffline: Boolean)

    fun loadOfflineCourses()

    fun updateContentDownloadStatus(offlineContent: DownloadEntity)

    fun fetchDrmLicenseUrl(drmUrl: String?, videoId: String?, totalContent: Int)

    fun loadContentByCourse(courseId: Int, drmUrl: String?)

}

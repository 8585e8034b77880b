/*
 * Callbacks through which the offline downloads presenter hands loaded folders, content, search
 * results and DRM readiness to the screen.
 */
package app.offline.ui

import app.mvp.BaseView
import content.DownloadEntity
import content.ImageLoader

interface OfflineDownloadView : BaseView {

    fun showOfflineCourses(courses: ArrayList<ImageLoader>)
    fun showEmptyView()
    fun showCourseContent(contents: ArrayList<DownloadEntity>, drmUrl: String?)
    fun onDrmLicensesReady()
    fun showSearchResults(contents: ArrayList<DownloadEntity>)

}

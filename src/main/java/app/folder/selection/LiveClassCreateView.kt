/*
 * Declares the actions that a live-class creation screen asks its presenter to perform: create,
 * update and delete sessions, and react to changes in course, title, date and assignee. It holds
 * no logic; implementations decide how each call is carried out.
 */
package app.folder.selection

import app.mvp.BaseView
import app.mvp.MvpView
import co.classplus.app.data.model.common.deeplink.ParamList
import co.classplus.app.data.model.liveClasses.AssigneeData

interface LiveClassCreateView<V : BaseView> : MvpView<V> {
    /**
     * Takes course ids as a nullable array, while updateLiveClass takes a single courseId. The
     * assignee and the assignedToAll flag may both be null.
     */
    fun createLiveClass(
        courseId: IntArray?,
        type: Int,
        videoId: Int,
        title: String,
        oneTimeStartDateVal: Long?,
        durationVal: Int,
        sessionLimitVal: Int,
        isRecurring: Boolean,
        repeatDays: Int,
        sendPushNotification: Boolean,
        isAutoOtp: Boolean,
        selectedAssignee: AssigneeData?,
        assignedToAll: Int?
    )

    fun updateLiveClass(
        lectureId: Int,
        courseId: Int,
        title: String,
        mOneTimeStartDateVal: Long?,
        durationVal: Int,
        sessionLimitVal: Int,
        isRecurring: Boolean,
        repeatDays: Int,
        sendPushNotification: Boolean,
        isAutoOtp: Boolean,
        paramList: ParamList
    )

    fun deleteSession(params: ParamList)

    fun onCourseSelected(courseId: Int)

    fun getSelectedCourseId(): Int

    fun onTitleChanged(title: String)

    /**
     * Carries the parent folder id next to the query, so a search can be limited to one folder.
     */
    fun onAssigneeSearched(query: String, parentFolderId: Int?)
    fun onDateSelected(date: Int, month: Int)
    fun onAssigneeSelected(name: String, userId: Int?)

    fun onLiveClassStarted(lectureId: Int)

    fun onLiveClassEnded(lectureId: Int)
    fun onAssigneesUpdated(id : ArrayList<Int>)

}

/*
 * Defines the callbacks a presenter uses to hand live-session results back to the screen. These
 * cover an existing-session response, session creation, the assignee list, live data and the
 * session start.
 */
package app.folder.selection

import app.mvp.BaseView
import co.classplus.app.data.model.livesession.createSessionRM.CreateData
import co.classplus.app.data.model.livesession.getExistingSession.ExistingData
import co.classplus.app.data.model.liveClasses.AssigneeData
import co.classplus.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.classplus.app.data.model.liveClasses.LiveDataResponseModel
import co.classplus.app.data.model.liveClasses.LiveSessionResponse
import java.text.ParseException

interface LiveSessionView : BaseView {
    @Throws(ParseException::class)
    fun onSessionResponse(response: LiveSessionResponse) //Throwing Parse Exception
    fun onSessionCreated(createData: CreateData)
    /**
     * The list may be null.
     */
    fun showAssignees(assigneeList: ArrayList<AssigneeData>?)
    fun onLiveDataLoaded(response: LiveDataResponseModel)
    fun onSessionStarted()
    fun onLiveSessionCreated(response: CreateLiveSessionResponseModel)
    fun onExistingSessionLoaded(data: ExistingData)
}

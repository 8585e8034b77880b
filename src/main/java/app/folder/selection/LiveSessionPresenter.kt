/*
 * Runs live-class screens: each user action becomes one RxJava call on the data manager, always
 * sent with the stored user name. Each reply goes back to the view as a refreshData call, followed
 * by the loaded data or, in most methods, an error message. The stored sessionType decides, in
 * several methods, which of two sets of endpoints is used and whether request bodies carry an
 * isAgora value, so onLiveClassEnded or onTitleChanged should run before sessions are created,
 * loaded or started. Request bodies are built either by buildSessionMap as Gson JSON or by
 * buildCreateRequest as a typed request from a ParamList. Assignee lists are paged with an offset
 * that is kept between calls and reset when the course list changes.
 */
package app.folder.selection

import android.annotation.SuppressLint
import android.os.Build
import co.classplus.app.data.model.common.deeplink.ParamList
import co.classplus.app.data.model.liveClasses.AssigneeData
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.AppConstants
import app.data.DelegatingApiService
import app.session.request.CreatesNewSessionRequest
import app.session.request.DeleteSessionsRequest
import app.session.request.DeviceDetails
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

/**
 * Every subscription is added to compositeDisposable so it can be disposed together with the
 * others. Every callback first checks isViewAttached and returns without touching the view when it
 * is false.
 */
class LiveSessionPresenter<V : LiveSessionView> @Inject constructor(dataManager: DelegatingApiService,
                                                                    schedulerProvider: SchedulerProvider,
                                                                    compositeDisposable: CompositeDisposable)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LiveClassCreateView<V> {

    /**
     * Provider code compared with AppConstants.LiveProvider.AGORA.liveClassType to choose
     * endpoints. It stays -1 until onLiveClassEnded or onTitleChanged("agora") sets it.
     */
    private var sessionType: Int = -1
    /**
     * Page length sent to getLiveAssignees; a reply shorter than this ends paging.
     */
    private var pageSize = 20
    /**
     * Start index of the next assignee page, kept across calls to onAssigneesUpdated.
     */
    private var offset = 0
    /**
     * Text form of the course list last requested; a different list resets offset to 0.
     */
    private var lastCourses: String? = null

    override fun onCourseSelected(courseId: Int) {
        // The view is put into its empty state before the request and is refreshed in both
        // callbacks.
        mvpView.showEmptyState()

        // The AGORA provider reads details through getLiveSessionDetails. Any other sessionType,
        // including the initial -1, uses getExistingSession, which also receives sessionType.
        if (sessionType == AppConstants.LiveProvider.AGORA.liveClassType) {
            compositeDisposable.add(dataManager.getLiveSessionDetails(dataManager.getUserName(), courseId)
                    .subscribeOn(schedulerProvider.subscribe())
                    .observeOn(schedulerProvider.observe())
                    .subscribe({
                        if (!isViewAttached) return@subscribe
                        mvpView.refreshData()
                        // A reply without data still refreshes the view but delivers nothing to
                        // onSessionResponse.
                        it.data?.let { data ->
                            mvpView.onSessionResponse(data)
                        }
                    }, {
                        if (!isViewAttached) return@subscribe
                        mvpView.refreshData()
                        // Only a RetrofitException yields a message; any other error passes null
                        // to showError.
                        mvpView.showError((it as? RetrofitException)?.getErrorMessage())
                    }))
        } else {
            compositeDisposable.add(dataManager.getExistingSession(dataManager.getUserName(), courseId, sessionType)
                    .subscribeOn(schedulerProvider.subscribe())
                    .observeOn(schedulerProvider.observe())
                    .subscribe({
                        if (!isViewAttached) return@subscribe
                        mvpView.refreshData()
                        // Passes the reply's existingData straight to the view.
                        mvpView.onExistingSessionLoaded(it.existingData)
                    }, {
                        if (!isViewAttached) return@subscribe
                        mvpView.refreshData()
                        mvpView.showError((it as? RetrofitException)?.getErrorMessage())
                    }))

        }
    }

    override fun onLiveClassStarted(liveSessionId: Int) {
        mvpView.showEmptyState()
        // Both branches send the same id. The non-AGORA call also sends a body from
        // buildAgoraParams, e.g. {"isAgora":-1} when sessionType was never set.
        val observable = if (sessionType == AppConstants.LiveProvider.AGORA.liveClassType) {
            dataManager.deleteLiveSessionById(dataManager.getUserName(), liveSessionId)
        } else {
            dataManager.deleteLiveSession(dataManager.getUserName(), liveSessionId, buildAgoraParams(sessionType))
        }

        compositeDisposable.add(observable
                .subscribeOn(schedulerProvider.subscribe())
                .observeOn(schedulerProvider.observe())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    mvpView.refreshData()
                    // Success on either endpoint is reported as onSessionStarted.
                    mvpView.onSessionStarted()
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.refreshData()
                    mvpView.showError((it as? RetrofitException)?.getErrorMessage())
                })
        )
    }

    /**
     * Unlike most methods here, this one shows no empty state before the request. The body carries
     * only the ParamList's entityName and sessionId.
     */
    override fun deleteSession(paramList: ParamList) {
        compositeDisposable.add(dataManager.deleteMmSession(dataManager.getUserName(),
                DeleteSessionsRequest(paramList.entityName, paramList.sessionId))
                .subscribeOn(schedulerProvider.subscribe())
                .observeOn(schedulerProvider.observe())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    mvpView.refreshData()
                    // Shares onSessionStarted with onLiveClassStarted, so the view handles both
                    // replies the same way.
                    mvpView.onSessionStarted()
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.refreshData()
                    mvpView.showError((it as? RetrofitException)?.getErrorMessage())
                }))
    }

    override fun onDateSelected(limit: Int, beforeId: Int) {
        mvpView.showEmptyState()
        // Arguments are passed as beforeId then limit, the reverse of this method's parameter
        // order.
        compositeDisposable.add(dataManager.getLiveClassesBefore(dataManager.getUserName(), beforeId, limit)
                .subscribeOn(schedulerProvider.subscribe())
                .observeOn(schedulerProvider.observe())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    mvpView.refreshData()
                    // The whole reply goes to onLiveDataLoaded, the same view method used by
                    // onAssigneeSearched.
                    mvpView.onLiveDataLoaded(it)
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.refreshData()
                    (it as? RetrofitException)?.let {
                    }
                }))
    }

    override fun onAssigneeSearched(entityType: String, sessionId: Int?) {
        mvpView.showEmptyState()
        // sessionId may be null and is passed through unchanged, together with entityType.
        compositeDisposable.add(dataManager.getMmSession(dataManager.getUserName(), sessionId, entityType)
                .subscribeOn(schedulerProvider.subscribe())
                .observeOn(schedulerProvider.observe())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    mvpView.refreshData()
                    mvpView.onLiveDataLoaded(it)
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.refreshData()
                    (it as? RetrofitException)?.let {

                    }
                }))
    }

    override fun onAssigneeSelected(entityType: String, sessionId: Int?) {
        mvpView.showEmptyState()
        // Same flow as the AGORA branch of onCourseSelected, but the lookup is by sessionId and
        // entityType.
        compositeDisposable.add(dataManager.getSessionDetails(dataManager.getUserName(), sessionId, entityType)
                .subscribeOn(schedulerProvider.subscribe())
                .observeOn(schedulerProvider.observe())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    mvpView.refreshData()
                    it.data?.let { data ->
                        mvpView.onSessionResponse(data)
                    }
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.refreshData()
                    mvpView.showError((it as? RetrofitException)?.getErrorMessage())
                }))
    }

    override fun onTitleChanged(stackType: String) {
        // Only the exact, case-sensitive string "agora" changes sessionType, setting it to 1; any
        // other value keeps the current one.
        sessionType = when(stackType) {
            "agora" -> 1
            else -> sessionType
        }
    }

    override fun onLiveClassEnded(type: Int) {
        // Overwrites sessionType with no check. This changes the endpoint choice in later
        // onCourseSelected, onLiveClassStarted and createLiveClass calls, and the isAgora value
        // written by buildSessionMap.
        this.sessionType = type
    }

    override fun updateLiveClass(entityId: Int, type: Int, title: String, scheduleTime: Long?,
                                 isSchedule: Int, isWeb: Int, isEditMode: Boolean, liveSessionId: Int,
                                 sendSms: Boolean, showVideoOnWeb: Boolean, paramListModel: ParamList) {
        // Endpoint choice here depends on paramListModel.stackType and isEditMode, not on
        // sessionType, and no empty state is shown first. The body always comes from
        // buildCreateRequest.
        if (paramListModel.stackType == "agora") {
            if (isEditMode.not()) {
                // A new session goes to createMmSession.
                compositeDisposable.add(dataManager.createMmSession(dataManager.getUserName(),
                        buildCreateRequest(entityId, type, title, scheduleTime, isSchedule, isWeb, -1, sendSms, showVideoOnWeb, paramListModel))
                        .subscribeOn(schedulerProvider.subscribe())
                        .observeOn(schedulerProvider.observe())
                        .subscribe({
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            mvpView.onLiveSessionCreated(it)
                        }, {
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            mvpView.showError((it as? RetrofitException)?.getErrorMessage())
                        }))
            } else {
                // Edit mode sends a body built the same way to patchMmSession.
                compositeDisposable.add(dataManager.patchMmSession(dataManager.getUserName(),
                        buildCreateRequest(entityId, type, title, scheduleTime, isSchedule, isWeb, -1, sendSms, showVideoOnWeb, paramListModel))
                        .subscribeOn(schedulerProvider.subscribe())
                        .observeOn(schedulerProvider.observe())
                        .subscribe({
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            mvpView.onLiveSessionCreated(it)
                        }, {
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            mvpView.showError((it as? RetrofitException)?.getErrorMessage())
                        }))
            }
        } else {
            // Stack types other than "agora" also use createMmSession for new sessions and
            // patchMmSession for edits.
            if (isEditMode.not()) {
                compositeDisposable.add(dataManager.createMmSession(dataManager.getUserName(),
                        buildCreateRequest(entityId, type, title, scheduleTime, isSchedule, isWeb, -1, sendSms, showVideoOnWeb, paramListModel))
                        .subscribeOn(schedulerProvider.subscribe())
                        .observeOn(schedulerProvider.observe())
                        .subscribe({
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            mvpView.onLiveSessionCreated(it)
                        }, {
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            mvpView.showError((it as? RetrofitException)?.getErrorMessage())
                        }))
            } else {
                compositeDisposable.add(dataManager.patchMmSession(dataManager.getUserName(),
                        buildCreateRequest(entityId, type, title, scheduleTime, isSchedule, isWeb, -1, sendSms, showVideoOnWeb, paramListModel))
                        .subscribeOn(schedulerProvider.subscribe())
                        .observeOn(schedulerProvider.observe())
                        .subscribe({
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            mvpView.onLiveSessionCreated(it)
                        }, {
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            mvpView.showError((it as? RetrofitException)?.getErrorMessage())
                        }))
            }
        }

    }

    override fun createLiveClass(courseIds: IntArray?, entityId: Int, type: Int, title: String,
                                 scheduleTime: Long?, isSchedule: Int, isWeb: Int, isEditMode: Boolean,
                                 liveSessionId: Int, sendSms: Boolean, showVideoOnWeb: Boolean,
                                 assignee: AssigneeData?, parentFolderId: Int?) {
        mvpView.showEmptyState()

        // For the AGORA provider, new sessions go to createLiveSessionPost and edits to
        // createLiveSession. Other providers use createOvLiveSession and updateLiveSchedule.
        if (sessionType == AppConstants.LiveProvider.AGORA.liveClassType) {
            if (isEditMode.not()) {
                // Passing -1 as liveSessionId makes buildSessionMap leave that key out, so a new
                // session carries no id.
                compositeDisposable.add(dataManager.createLiveSessionPost(dataManager.getUserName(),
                        buildSessionMap(courseIds, entityId, type, title, scheduleTime, isSchedule, isWeb,
                                -1, sendSms, showVideoOnWeb, assignee, parentFolderId))
                        .subscribeOn(schedulerProvider.subscribe())
                        .observeOn(schedulerProvider.observe())
                        .subscribe({
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            mvpView.onLiveSessionCreated(it)
                        }, {
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            mvpView.showError((it as? RetrofitException)?.getErrorMessage())
                        }))
            } else {
                // Edit mode passes the real liveSessionId, which buildSessionMap writes into the
                // body.
                compositeDisposable.add(dataManager.createLiveSession(dataManager.getUserName(),
                        buildSessionMap(courseIds, entityId, type, title, scheduleTime, isSchedule, isWeb,
                                liveSessionId, sendSms, showVideoOnWeb, assignee, parentFolderId))
                        .subscribeOn(schedulerProvider.subscribe())
                        .observeOn(schedulerProvider.observe())
                        .subscribe({
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            mvpView.onLiveSessionCreated(it)
                        }, {
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            mvpView.showError((it as? RetrofitException)?.getErrorMessage())
                        }))
            }
        } else {
            if (isEditMode.not()) {
                compositeDisposable.add(dataManager.createOvLiveSession(dataManager.getUserName(),
                        buildSessionMap(courseIds, entityId, type, title, scheduleTime, isSchedule, isWeb,
                                -1, sendSms, showVideoOnWeb, assignee, parentFolderId))
                        .subscribeOn(schedulerProvider.subscribe())
                        .observeOn(schedulerProvider.observe())
                        .subscribe({ response ->
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            // Non-AGORA replies are unwrapped to createData and reported through
                            // onSessionCreated rather than onLiveSessionCreated.
                            mvpView.onSessionCreated(response.createData)
                        }, {
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            mvpView.showError((it as? RetrofitException)?.getErrorMessage())
                        }))
            } else {
                compositeDisposable.add(dataManager.updateLiveSchedule(dataManager.getUserName(),
                        buildSessionMap(courseIds, entityId, type, title, scheduleTime, isSchedule, isWeb,
                                liveSessionId, sendSms, showVideoOnWeb, assignee, parentFolderId))
                        .subscribeOn(schedulerProvider.subscribe())
                        .observeOn(schedulerProvider.observe())
                        .subscribe({ response ->
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            // Uses the same unwrapping as the create path above.
                            mvpView.onSessionCreated(response.createData)
                        }, {
                            if (!isViewAttached) return@subscribe
                            mvpView.refreshData()
                            mvpView.showError((it as? RetrofitException)?.getErrorMessage())
                        }))
            }
        }
    }

    override fun onAssigneesUpdated(courseIds: ArrayList<Int>) {
        // ArrayList.toString gives, e.g., "[4, 9]"; this spaced form is what is compared with
        // lastCourses.
        val courses = courseIds.toString()
        // Asking for the same list again keeps the current offset, so repeated calls walk through
        // later pages.
        if (courses != lastCourses) {
            offset = 0
            lastCourses = courses
        }
        // Spaces are removed before sending, so [4, 9] goes out as "[4,9]" with limit 20 and the
        // current offset.
        compositeDisposable.add(dataManager.getLiveAssignees(dataManager.getUserName(),
                courses.replace(" ", ""), pageSize, offset)
                .subscribeOn(schedulerProvider.subscribe())
                .observeOn(schedulerProvider.observe())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    mvpView.refreshData()

                    it.data?.assigneeDataList?.let {assignees ->
                        // A page shorter than pageSize means there is nothing more to load
                        if (assignees.size < pageSize) setHasMore(false) else {
                            setHasMore(true)
                            // offset grows by pageSize after each full page, e.g. three full
                            // pages of 20 move it from 0 to 60; a different set of courseIds
                            // starts it again from 0.
                            offset += pageSize
                        }
                    }
                    // The list is shown even when it is null or shorter than a page, so the view
                    // must handle both.
                    mvpView.showAssignees(it.data?.assigneeDataList)
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.refreshData()
                    mvpView.showError((it as? RetrofitException)?.getErrorMessage())
                }))
    }

    fun setHasMore(hasMore: Boolean) { }

    /**
     * Wraps a value in a one-field object, e.g. 3 gives {"isAgora":3}; Gson writes a null Int as
     * JSON null.
     */
    fun buildAgoraParams(isAgora: Int?) : JsonObject {
        val params = JsonObject()
        params.addProperty("isAgora", isAgora)
        return params
    }

    /**
     * Builds the live-session JSON body. Keys are written only when their condition holds, so new,
     * edited, scheduled and assigned sessions produce different shapes.
     */
    fun buildSessionMap(courseIds: IntArray?, entityId: Int, type: Int, title: String,
                        scheduleTime: Long?, isSchedule: Int, isWeb: Int, liveSessionId: Int,
                        sendSms: Boolean, showVideoOnWeb: Boolean, assignee: AssigneeData?,
                        parentFolderId: Int?) : JsonObject {
        val json = JsonObject()

        // -1 marks a new session and leaves liveSessionId out.
        if (liveSessionId != -1) {
            json.addProperty("liveSessionId", liveSessionId)
        }

        // Booleans are sent as 1 or 0.
        json.addProperty("sendSms", if (sendSms) 1 else 0)
        json.addProperty("showVideoOnWeb", if (showVideoOnWeb) 1 else 0)

        // Multiple-course sessions send entityId as an array, e.g. courseIds [4, 9] give
        // "entityId":[4,9]. If courseIds is null, the scalar entityId is sent instead, even for
        // that type.
        if (type == AppConstants.EntityType.MULTIPLE_COURSE.value && courseIds != null) {
            val courseIdArray = JsonArray()
            for (id in courseIds) courseIdArray.add(id)
            json.add("entityId", courseIdArray)
            json.addProperty("type", type)
        } else {
            json.addProperty("entityId", entityId)
            json.addProperty("type", type)
        }

        json.addProperty("title", title)
        // scheduleTime is written only for scheduled sessions; a null value there is written by
        // Gson as JSON null.
        if (isSchedule == 1) {
            json.addProperty("scheduleTime", scheduleTime)
        }
        json.addProperty("isSchedule", isSchedule)
        json.addProperty("isWeb", isWeb)

        // Non-AGORA providers get their code as isAgora, including -1 when sessionType was never
        // set.
        if (sessionType != AppConstants.LiveProvider.AGORA.liveClassType) {
            json.addProperty("isAgora", sessionType)
        }

        // All three assignee fields are added together, or none are added when no assignee is
        // given.
        if (assignee != null) {
            json.addProperty("assigneeUserId", assignee.userId)
            json.addProperty("assigneeTutorId", assignee.tutorId)
            json.addProperty("assigneeName", assignee.assigneeName)
        }

        // -1 leaves parentFolderId out; null is written as JSON null and any other id as a number.
        if (parentFolderId == null || parentFolderId != -1) {
            json.addProperty("parentFolderId", parentFolderId)
        }

        return  json
    }

    /**
     * Builds the typed request that updateLiveClass sends to createMmSession and patchMmSession,
     * from the ParamList plus the form values.
     */
    @SuppressLint("SimpleDateFormat")
    fun buildCreateRequest(entityId: Int, type: Int, title: String, scheduleTime: Long?,
                           isSchedule: Int, isWeb: Int, liveSessionId: Int, sendSms: Boolean,
                           showVideoOnWeb: Boolean, paramList: ParamList): CreatesNewSessionRequest {
        // entityIds starts empty and is filled once from entityList below.
        val request = CreatesNewSessionRequest(entityIds = ArrayList())
        val entityList = ArrayList<String>()

        request.batchCode = paramList.batchCode
        request.canAttendFromWeb = isWeb == 1

        val deviceDetails = DeviceDetails()
        // Device fields come from android.os.Build, e.g. SDK level 33 becomes deviceVersion "33".
        deviceDetails.deviceName= "${Build.BRAND}_${Build.MODEL}"
        deviceDetails.deviceType = "Mobile - Android"
        deviceDetails.deviceVersion = "${Build.VERSION.SDK_INT}"
        request.deviceDetails = deviceDetails


        // A real entityId gives a one-item list, e.g. 42 becomes ["42"]. -1 copies
        // paramList.entityIds instead, and leaves the list empty when those are null.
        if (entityId != -1) {
            entityList.add(entityId.toString())
        }else{
            paramList.entityIds?.let { it.map { entityList.add(it) } }
        }

        request.entityIds.addAll(entityList)
        request.sessionId = paramList.sessionId
        request.entityName = paramList.entityName
        request.entityType = paramList.entityType
        // isSchedule 1 maps to true; any other value, including 0, maps to false.
        request.isScheduled = isSchedule == 1
        request.isTrial = paramList.isTrialClass

        // scheduleTime must be non-null when isSchedule is 1, or the !! throws
        // NullPointerException.
        if (isSchedule == 1) {
            // The pattern puts a literal 'Z' after the time, and the formatter is set to UTC so
            // the digits match that label.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            // The value is read as milliseconds since the epoch, as Date expects, e.g.
            // scheduleTime 0 formats as 1970-01-01T00:00:00Z.
            val expiry: String = formatter.format(Date(scheduleTime!!))
            request.scheduleTime = expiry
        }

        request.sendSms = sendSms
        request.showRecordingOnWeb = showVideoOnWeb
        // stackType is copied from the ParamList, the same field updateLiveClass compares with
        // "agora".
        request.stackType = paramList.stackType
        request.title = title
        return request
    }

    /**
     * Returns the stored sessionType provider code, not a course id; it is -1 until it has been
     * set.
     */
    override fun getSelectedCourseId() = sessionType
}

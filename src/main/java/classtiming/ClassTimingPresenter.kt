/*
 * Every network call runs on the io scheduler, comes back on the ui scheduler and is added to the
 * shared CompositeDisposable. Its success handler stores the returned list or tells the view the
 * class was saved. Its error handler puts the call's arguments into a Bundle under PARAM_* keys
 * and passes it with the call's *_API tag, so retryApi can repeat the same call. Every handler
 * returns at once when no view is attached. Request bodies are Gson JsonObjects built from the
 * arguments plus the selected faculty, subject and times held here.
 */
package classtiming

import android.os.Bundle
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.base.NameIdModel
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.days.DayV2
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.AppConstants.YesNoFlag
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.data.DelegatingApiService
import app.extensions.isInvalidInteger
import app.extensions.isYesInteger
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider
import app.util.DateTimeUtils

/**
 * Holds the add/edit class form state: the faculty and subject lists, the chosen faculty and
 * subject, and the start and end times. The request builders read this state when a call is made.
 */
class ClassTimingPresenter<V : ClassTimingView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider,
                                                                  compositeDisposable: CompositeDisposable) :
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ClassTimingContract<V> {
    /**
     * Loads and failures assign a new list here rather than clearing it in place, so a list handed
     * out earlier by getFaculties keeps its old contents.
     */
    private var faculties = ArrayList<NameId>()
    private var subjects = ArrayList<NameId>()
    private var startTime = ""
    private var endTime = ""
    /**
     * Its id goes into every add and update request as facultyId; while it is null, Gson's
     * addProperty writes a JSON null.
     */
    private var selectedFaculty: NameId? = null
    private var selectedSubject: NameId? = null

    /**
     * The *_API values name which call to retry. The PARAM_* values are the Bundle keys that each
     * error handler writes and retryApi reads back.
     */
    companion object {
        const val GET_BATCH_FACULTIES_API = "GET_BATCH_FACULTIES_API"
        const val Get_Subjects_API = "Get_Subjects_API"
        const val ADD_CLASS_API = "ADD_CLASS_API"
        const val PARAM_TIMINGS = "PARAM_TIMINGS"
        const val PARAM_BATCH = "PARAM_BATCH"
        const val UPDATE_CLASS_API = "UPDATE_CLASS_API"
        const val PARAM_CLASS = "PARAM_CLASS"
        const val PARAM_TIMING = "PARAM_TIMING"
        const val PARAM_NAME = "PARAM_NAME"
        const val PARAM_DATE = "PARAM_DATE"
        const val PARAM_ONE_TIME = "PARAM_ONE_TIME"
    }

    override fun getFaculties(): ArrayList<NameId> {
        return faculties
    }

    override fun setFaculties(faculties: ArrayList<NameId>) {
        this.faculties = faculties
    }

    override fun getSelectedFaculty(): NameId? {
        return selectedFaculty
    }

    override fun setSelectedFaculty(selectedFaculty: NameId?) {
        this.selectedFaculty = selectedFaculty
    }

    /**
     * A null batchId sends nothing. The id is passed as a String, and onFacultiesError stores it
     * that way.
     */
    override fun loadFaculties(batchId: String?, batchOwnerId: Int, batchOwnerName: String) {

        // Nothing is sent and no view callback fires, so the view keeps what it already shows.
        batchId ?: return

        // Unlike the other loads, this one does not call showEmptyState before the request.
        compositeDisposable.add(dataManager.getBatchCoowner(dataManager.getUserName(), batchId, 0)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onFacultiesLoaded(response) }) { throwable ->
                    this.onFacultiesError(batchId, throwable)
                })
    }

    /**
     * Each case reads the keys its error handler wrote. PARAM_BATCH is a String for faculties and
     * an Int elsewhere. A missing Int key reads as 0 here, because the elvis only covers a null
     * bundle.
     */
    override fun retryApi(bundle: Bundle?, apiTag: String?) {
        when (apiTag) {
            Get_Subjects_API -> loadSubjects(bundle?.getInt(PARAM_BATCH) ?: YesNoFlag.INVALID.value)

            GET_BATCH_FACULTIES_API -> loadFaculties(bundle?.getString(PARAM_BATCH), -1, "")

            // A stored value that is not an ArrayList becomes an empty list. The element type is
            // not checked.
            ADD_CLASS_API -> addClasses(bundle?.getSerializable(PARAM_TIMINGS).let { if (it is ArrayList<*>) it as ArrayList<DayV2> else null }
                    ?: ArrayList(), bundle?.getInt(PARAM_BATCH) ?: YesNoFlag.INVALID.value, bundle?.getSerializable(PARAM_TIMING) as? Timing)

            // The name and date come back exactly as the caller first gave them, so
            // buildClassRequest converts the raw date again on a retry.
            UPDATE_CLASS_API -> updateClass(bundle?.getInt(PARAM_CLASS) ?: YesNoFlag.INVALID.value,
                    bundle?.getInt(PARAM_BATCH) ?: YesNoFlag.INVALID.value, bundle?.getString(PARAM_NAME),
                    bundle?.getString(PARAM_DATE), bundle?.getInt(PARAM_ONE_TIME) ?: YesNoFlag.NO.value)
        }
    }

    override fun getSubjects(): ArrayList<NameId> {
        return subjects
    }

    override fun setSubjects(subjects: ArrayList<NameId>) {
        this.subjects = subjects
    }

    override fun getSelectedSubject(): NameId? {
        return selectedSubject
    }

    override fun setSelectedSubject(selectedSubject: NameId?) {
        this.selectedSubject = selectedSubject
    }

    override fun getStartTime(): String {
        return startTime
    }

    override fun setStartTime(startTime: String) {
        this.startTime = startTime
    }

    override fun getEndTime(): String {
        return endTime
    }

    override fun setEndTime(endTime: String) {
        this.endTime = endTime
    }

    override fun updateClass(classId: Int, batchId: Int, name: String?, date: String?, isOneTimeClass: Int) {
        // An invalid id returns before showEmptyState, so the view gets no callback at all.
        if (classId.isInvalidInteger() || batchId.isInvalidInteger()) return

        // showEmptyState before a request is matched by refreshData in both the success and the
        // error handler of every save and of the subject load.
        mvpView.showEmptyState()
        // The body is built now, so the times and selections as they are at this call go out;
        // changing them while the request is in flight does not alter it.
        compositeDisposable.add(dataManager.updateClassTiming(dataManager.getUserName(), buildClassRequest(classId, batchId, name, date, isOneTimeClass))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onUpdateClassSuccess(response) }) { throwable ->
                    onUpdateClassError(classId, batchId, name, date, isOneTimeClass, throwable)
                })
    }

    override fun addClasses(timings: ArrayList<DayV2>, batchId: Int, timing: Timing?) {
        if (batchId.isInvalidInteger())
            return

        mvpView.showEmptyState()
        // timings and timing are captured by the error lambda so that a failure can store them for
        // retryApi.
        compositeDisposable.add(dataManager.addClassTiming(dataManager.getUserName(), buildBatchTimingRequest(batchId, timings, timing))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onAddClassSuccess(response) }) { throwable ->
                    onAddClassError(timings, batchId, timing, throwable)
                })

    }

    /**
     * Builds one of two shapes. A one-time class sends exactly one day holding one slot, taken
     * from timing, with subjectId set to NO. Any other class sends every day in timings with all
     * of its slots, plus the selected subject.
     */
    fun buildBatchTimingRequest(batchId: Int, timings: ArrayList<DayV2>?, timing: Timing?): JsonObject {
        val model = JsonObject()
        model.addProperty("batchId", batchId)
        // Added before the branch, so a one-time class also carries the selected faculty.
        model.addProperty("facultyId", selectedFaculty?.id)
        if (timing?.isOneTimeClass.isYesInteger()) {
            model.addProperty("isOneTimeClass", YesNoFlag.YES.value)
            model.addProperty("classDate", timing?.date)
            model.addProperty("className", timing?.className)
            model.addProperty("subjectId", YesNoFlag.NO.value)
            // A one-time class uses the same shape as a recurring one, a list of days that each
            // hold a classTimings list; here that list has one day with one slot.
            val timingsArray = JsonArray()
            val timingObj = JsonObject()
            timingObj.addProperty("start", timing?.start)
            timingObj.addProperty("end", timing?.end)
            timingsArray.add(timingObj)
            val dayTimingObj = JsonObject()
            dayTimingObj.addProperty("day", timing?.day)
            dayTimingObj.add("classTimings", timingsArray)
            val timingArray = JsonArray()
            timingArray.add(dayTimingObj)
            model.add("timings", timingArray)
        } else {
            model.addProperty("subjectId", selectedSubject?.id)

            // Example: timings with day 1 holding slots 09:00:00–10:00:00 and 11:00:00–12:00:00
            // gives timings [{day 1, classTimings [{start 09:00:00, end 10:00:00}, {start
            // 11:00:00, end 12:00:00}]}].
            val timingArray = JsonArray()

            // A null timings list produces an empty "timings" array.
            timings?.forEach { day ->
                val classTiming = JsonArray()
                // Inside this loop, timing is the day's slot and shadows the method's timing
                // parameter.
                day.timingList.forEach { timing ->
                    val classTimingObject = JsonObject()
                    classTimingObject.addProperty("start", timing.dayStartTime)
                    classTimingObject.addProperty("end", timing.dayEndTime)
                    classTiming.add(classTimingObject)
                }
                val dayTimingObject = JsonObject()
                // A day whose timingList is empty still goes out, with an empty classTimings
                // array.
                dayTimingObject.addProperty("day", day.dayNumber)
                dayTimingObject.add("classTimings", classTiming)
                timingArray.add(dayTimingObject)
            }
            model.add("timings", timingArray)
        }

        return model
    }

    /**
     * startTime and endTime come from presenter state, not from arguments. The day index is worked
     * out from date in both branches. classDate is converted from DateTimeUtils.dateFormat to
     * yyyy-MM-dd.
     */
    fun buildClassRequest(classId: Int, batchId: Int, name: String?, date: String?, isOneTimeClass: Int): JsonObject {
        val model = JsonObject()
        model.addProperty("classId", classId)
        if (isOneTimeClass.isYesInteger()) {
            model.addProperty("className", name)
            model.addProperty("classDate", DateTimeUtils.convertDateFormat(date, DateTimeUtils.dateFormat, "yyyy-MM-dd"))
            model.addProperty("subjectId", YesNoFlag.NO.value)
        } else {
            model.addProperty("subjectId", selectedSubject?.id)
        }
        // The flag goes out as given, so the server receives the same value that chose the branch
        // above.
        model.addProperty("isOneTimeClass", isOneTimeClass)
        model.addProperty("batchId", batchId)
        model.addProperty("facultyId", selectedFaculty?.id)
        model.addProperty("startTime", startTime)
        model.addProperty("endTime", endTime)
        // For a recurring class the date is used only here, so it still has to parse with
        // DateTimeUtils.dateFormat.
        model.addProperty("day", DateTimeUtils.getDayIndex(date, DateTimeUtils.dateFormat))
        return model
    }

    override fun loadSubjects(batchId: Int) {
        if (batchId.isInvalidInteger()) return

        mvpView.showEmptyState()
        compositeDisposable.add(dataManager.getBatchSubjects(dataManager.getUserName(), 0, batchId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onSubjectsLoaded(response) }) { throwable ->
                    onSubjectsError(batchId, throwable)
                })
    }

    /**
     * Equal start and end times fail. A range that ends before it starts, or that cannot be
     * parsed, also fails.
     */
    override fun isTimeChangedAndValid(): Boolean {
        // Example: start 10:00:00 and end 09:30:00 differ, but once both are parsed the end is
        // earlier, so the result is false.
        return startTime != endTime && !isTimeRangeInvalid()
    }


    /**
     * When exactly one subject comes back and none is chosen yet, it is picked automatically. An
     * earlier selection is kept even if it is missing from the new list.
     */
    private fun onSubjectsLoaded(response: NameIdModel) {
        if (!isViewAttached)
            return

        mvpView.refreshData()

        // The response's list is assigned directly with no copy, unlike the faculty list, which is
        // copied.
        subjects = response.data.list
        // Example: one subject and no prior choice selects it. Two subjects, or one subject when a
        // subject is already chosen, leave the selection as it is.
        if (subjects.size == 1 && selectedSubject == null)
            selectedSubject = subjects[0]
        mvpView.showSubjects()
    }

    private fun onFacultiesLoaded(response: NameIdModel) {

        if (!isViewAttached)
            return

        // A new list is built so that the response's list is never held directly.
        faculties = ArrayList()
        faculties.addAll(response.data.list)
        // Same auto-select rule as subjects, so a single faculty needs no user choice.
        if (selectedFaculty == null && faculties.size == 1) {
            selectedFaculty = faculties[0]
        }


        mvpView.showFaculties()
    }

    private fun onSubjectsError(batchId: Int, throwable: Throwable) {
        if (!isViewAttached)
            return

        val data = Bundle()
        data.putInt(PARAM_BATCH, batchId)
        // An error that is not a RetrofitException reaches the view as null; the bundle and tag
        // are passed either way.
        handleErrorOnView(if (throwable is RetrofitException) throwable else null, data, Get_Subjects_API)

        // The subject list is cleared on failure. The selected subject is left as it was.
        subjects = ArrayList()
        mvpView.showEmptyList()
        mvpView.refreshData()
    }

    private fun onFacultiesError(batchId: String?, throwable: Throwable) {
        if (!isViewAttached)
            return

        val data = Bundle()
        // Stored with putString, which is why retryApi reads this key back with getString for this
        // tag only.
        data.putString(PARAM_BATCH, batchId)
        handleErrorOnView(if (throwable is RetrofitException) throwable else null, data, GET_BATCH_FACULTIES_API)

        // faculties is cleared on failure, but selectedFaculty is kept and still goes into later
        // requests.
        faculties = ArrayList()
        mvpView.showEmptyList()
    }

    private fun onUpdateClassError(classId: Int, batchId: Int, name: String?, date: String?, isOneTimeClass: Int, throwable: Throwable) {
        if (!isViewAttached)
            return

        val data = Bundle()
        // Every argument of updateClass is stored so retryApi can repeat the call with the same
        // values. The times and selections are read again from the presenter's state at that
        // point.
        data.putInt(PARAM_CLASS, classId)
        data.putInt(PARAM_BATCH, batchId)
        data.putString(PARAM_NAME, name)
        data.putString(PARAM_DATE, date)
        data.putInt(PARAM_ONE_TIME, isOneTimeClass)
        handleErrorOnView(if (throwable is RetrofitException) throwable else null, data, UPDATE_CLASS_API)
        mvpView.refreshData()
    }

    /**
     * The day list and timing are stored as Serializable so retryApi can rebuild the same add request.
     */
    private fun onAddClassError(timings: ArrayList<DayV2>?, batchId: Int, timing: Timing?, throwable: Throwable) {
        if (!isViewAttached)
            return

        val data = Bundle()
        // retryApi reads these keys back with getSerializable; a null timings list stored here
        // comes back there as an empty list.
        data.putSerializable(PARAM_TIMINGS, timings)
        data.putSerializable(PARAM_TIMING, timing)
        data.putInt(PARAM_BATCH, batchId)
        handleErrorOnView(if (throwable is RetrofitException) throwable else null, data, ADD_CLASS_API)

        mvpView.refreshData()
    }

    private fun onAddClassSuccess(response: BaseResponseModel) {
        if (!isViewAttached)
            return

        // refreshData comes before showClassAdded, balancing the showEmptyState in addClasses.
        mvpView.refreshData()
        mvpView.showClassAdded()
    }

    private fun onUpdateClassSuccess(response: BaseResponseModel) {
        if (!isViewAttached)
            return

        mvpView.refreshData()
        mvpView.showClassUpdated()
    }

    // A time that cannot be parsed also counts as an invalid range
    fun isTimeRangeInvalid(): Boolean {
        val start = DateTimeUtils.timeToSeconds(startTime)
        val end = DateTimeUtils.timeToSeconds(endTime)
        // Example: start and end both 09:00:00 give equal seconds, so end <= start marks the range
        // invalid; when both parse, equal times fail here even without the string check in
        // isTimeChangedAndValid.
        return start == null || end == null || end <= start
    }
}

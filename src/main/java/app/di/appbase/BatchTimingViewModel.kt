/*
 * Loads a day's class timings one page at a time and deletes a timing, reporting each outcome
 * through LiveData as a Resource that is first loading and then success or error. fetchTimings
 * reads dayIndex, selectedDay, type, pageSize, offset and searchText when it is called, so callers
 * set these fields first. After each successful page, onTimingsLoaded moves offset and hasMore
 * forward. Requests run on the io scheduler and deliver results on the ui scheduler, and onCleared
 * disposes their subscriptions. Errors also go to BaseDelegate, and showDialog can re-run a
 * request by its api name.
 */
package app.di.appbase

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import app.util.DateTimeUtils
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.batch.batchtiming.BatchTimingModel
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.calendarview.VerticalDayModelSelected
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.rios.aeqhq.R
import schedulers.SchedulerProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class BatchTimingViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate,
    application: Application
) : ViewModel(), BottomSheetView {

    var selectedTiming: Timing? = null
    var selectedDay: VerticalDayModelSelected? = null
    var offset: Int = 0
    /**
     * Sent as the timing id in deleteClassTiming, so it must be set before deleteClass runs. It
     * stays -1 until a caller assigns it.
     */
    var selectedIndex: Int = -1
    /**
     * Forwarded unchanged with each getBatchTiming request.
     */
    var dayIndex: Int = -1
    var type: String = "1"
    val pageSize: Int = 50 // Number of items per page

    /**
     * Becomes false after a page comes back shorter than pageSize. Only resetPagination or a later
     * full page sets it back to true.
     */
    var hasMore: Boolean = true

    /**
     * Passed to the request as it is, null included.
     */
    var searchText: String? = ""

    private val _deleteStatus = MutableLiveData<Resource<Boolean>>()
    val deleteStatus: LiveData<Resource<Boolean>> get() = _deleteStatus

    private val _timingsStatus = MutableLiveData<Resource<Pair<Boolean, ArrayList<Timing>?>>>()
    val timingsStatus: LiveData<Resource<Pair<Boolean, ArrayList<Timing>?>>> get() = _timingsStatus

    init {
        // Registers this ViewModel with the delegate as its BottomSheetView.
        base.attachView(this)
    }

    override fun onCleared() {
        // Disposing cancels in-flight requests, so their callbacks cannot post to LiveData after
        // the ViewModel is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

    override fun handleError(
        e: RetrofitException?,
        errorDefaultMessage: Bundle?,
        apiName: String?
    ) {
        base.handleError(e, errorDefaultMessage, apiName)
    }

    override fun showDialog(bundle: Bundle?, apiName: String?) {
        // GET_CLASS_API re-runs the fetch from the first page because true resets pagination. Any
        // other api name is ignored.
        when (apiName) {
            DELETE_CLASS_API -> deleteClass()
            GET_CLASS_API -> fetchTimings(true)
        }
    }

    fun deleteClass() {
        _deleteStatus.postValue(Resource.loading())
        val disposable = dataManager.deleteClassTiming(dataManager.userName, selectedIndex)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { onDeleteSuccess(it) },
                { onDeleteError(it) }
            )
        compositeDisposable.add(disposable)
    }

    fun fetchTimings(isFirstCall: Boolean) {
        // A later-page call keeps the offset that the previous successful load left behind.
        if (isFirstCall) {
            resetPagination()
        }
        _timingsStatus.postValue(Resource.loading())
        val disposable = dataManager.getBatchTiming(
            dataManager.userName,
            dayIndex,
            selectedDay?.date,
            type,
            pageSize,
            offset, searchText
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { onTimingsLoaded(isFirstCall, it) },
                { onTimingsError(it) }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Resets pagination parameters for a new API call
     */
    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    private fun onDeleteSuccess(resp: BaseResponseModel) {
        _deleteStatus.postValue(Resource.success(true))
    }

    private fun onDeleteError(e: Throwable) {
        // A throwable that is not a RetrofitException is wrapped as null.
        _deleteStatus.postValue(Resource.createError(RetrofitErrorWrapper(e as? RetrofitException)))
        handleError(e as? RetrofitException, null, DELETE_CLASS_API)
    }

    /**
     * With pageSize 50, a page of 50 moves offset from 0 to 50 and keeps hasMore true. A page of
     * 12 sets hasMore false and leaves offset as it was. A null list posts success with null and
     * changes neither field.
     */
    private fun onTimingsLoaded(isFirstCall: Boolean, resp: BatchTimingModel) {
        val timings = resp.data?.timings
        if (timings != null) {
            _timingsStatus.postValue(Resource.success(Pair(isFirstCall, timings)))
            if (timings.size < pageSize) {
                hasMore = false // No more pages
            } else {
                hasMore = true
                offset += pageSize // Increase offset for next page
            }
        } else {
            _timingsStatus.postValue(Resource.success(Pair(isFirstCall, null)))
        }
    }

    private fun onTimingsError(e: Throwable) {
        _timingsStatus.postValue(Resource.createError(RetrofitErrorWrapper(e as? RetrofitException)))
        handleError(e as? RetrofitException, null, GET_CLASS_API)
    }

    /**
     * If dateString is null or fails to parse, the exception is caught and the calendar keeps the
     * current moment.
     */
    fun parseDateToCalendar(dateString: String?, pattern: String): Calendar {
        val calendar = Calendar.getInstance()
        try {
            val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            calendar.time = dateString?.let { dateFormat.parse(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return calendar
    }

    fun findSelectedDayPosition(models: ArrayList<VerticalDayModelSelected>): Int {
        // The last matching day wins
        var position = 0
        // Returns 0 when no model matches, so the first day is used by default.
        models.forEachIndexed { index, model ->
            if (model.date == selectedDay?.date) {
                position = index
            }
        }
        return position
    }

    /**
     * The input must be yyyy-MM-dd; the output pattern is a full weekday name followed by
     * DateTimeUtils.DATE_FORMAT.
     */
    fun formatDisplayDate(date: String): String {
        // Builds the output pattern by filling the string resource with the weekday pattern and
        // DateTimeUtils.dateFormat.
        val dayFormat = String.format(
            Locale.getDefault(),
            ClassplusApplication.context.getString(R.string.comma_separated_full_day_full_date),
            "EEEE",
            DateTimeUtils.dateFormat
        )
        // Returns the input unchanged when the conversion yields null.
        return DateTimeUtils.convertDateFormat(date, "yyyy-MM-dd", dayFormat) ?: date
    }

    companion object {
        /**
         * These names tag errors passed to handleError and select the request that showDialog
         * re-runs.
         */
        const val DELETE_CLASS_API = "DELETE_CLASS_API"
        const val GET_CLASS_API = "GET_CLASS_API"
    }
}

/*
 * Loads a batch's details, its tab order and a resource status from the API service, and publishes
 * each one as a Resource (loading, success or error) in its own LiveData for the screen to
 * observe. Each fetch rejects empty input at once with an error. Otherwise it posts loading, runs
 * the request on the io scheduler, delivers the result on the ui scheduler, and keeps the
 * subscription in the shared CompositeDisposable. On failure the handler passes the error, a
 * Bundle of the request arguments and a tag to the delegate's handleError. showDialog later reads
 * that same tag and Bundle to run the matching fetch again.
 */
package app.batch

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import app.mvp.MvpViewContract
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import schedulers.SchedulerProvider
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batch.list.BatchDetailResponseModel
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.utils.AppConstants
import co.rios.app.R
import javax.inject.Inject

/**
 * MvpViewContract calls that are not overridden here go to base through Kotlin delegation; only
 * showDialog and handleError are implemented in this class.
 */
class BatchDetailViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate,
) : ViewModel(), MvpViewContract by base {

    companion object {
        /**
         * The error handlers pass these tags and the extra keys as matching string literals, so
         * renaming a constant also needs the literal changed, or showDialog will no longer
         * recognise the retry.
         */
        const val API_BATCH_DETAIL = "API_BATCH_DETAIL"
        const val API_RESOURCE_STATUS = "API_RESOURCE_STATUS"
        const val API_BATCH_TABS = "API_BATCH_TABS"
        const val EXTRA_BATCH_CODE = "EXTRA_BATCH_CODE"
        const val EXTRA_YOUTUBE_KEY = "EXTRA_YOUTUBE_KEY"
    }

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so this runs before
     * the three LiveData fields below exist.
     */
    init {
        base.attachView(this)
    }

    /**
     * Kept private and mutable; observers get them read-only through the three getters below.
     */
    private val batchDetailLiveData = MutableLiveData<Resource<BatchList>>()
    private val resourceStatusLiveData = MutableLiveData<Resource<ResourceStatusResponseModel>>()
    private val tabsOrderLiveData = MutableLiveData<Resource<BatchTabsOrderSettings>>()

    fun getBatchDetail(): LiveData<Resource<BatchList>> = batchDetailLiveData

    fun getTabsOrder(): LiveData<Resource<BatchTabsOrderSettings>> = tabsOrderLiveData

    fun getResourceStatus(): LiveData<Resource<ResourceStatusResponseModel>> = resourceStatusLiveData

    /**
     * A null or empty batchCode posts an error with no payload and sends no request. Otherwise
     * observers see loading, then exactly one success or error.
     */
    fun fetchBatchDetail(batchCode: String?, userName: String?) {
        if (batchCode.isNullOrEmpty()) {
            batchDetailLiveData.value = Resource.createError(null)
            return
        }

        batchDetailLiveData.value = Resource.loading()

        // The handlers call setValue, which LiveData allows only on the main thread; they depend
        // on observeOn(schedulerProvider.ui()) to run there.
        compositeDisposable.add(
            dataManager.getBatchOverview(dataManager.getUserName(), batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> handleBatchDetailSuccess(response) },
                    { throwable -> handleBatchDetailError(batchCode, throwable) }
                )
        )
    }

    /**
     * A reply whose data is null is reported the same way as an empty batch code: an error with no
     * payload.
     */
    private fun handleBatchDetailSuccess(response: BatchDetailResponseModel<BatchList>) {
        if (response.data != null) {
            batchDetailLiveData.value = Resource.success(response.data)
        } else {
            batchDetailLiveData.value = Resource.createError(null)
        }
    }

    /**
     * A throwable that is not a RetrofitException becomes null after the safe cast, so both
     * handleError and the wrapper receive null. The Bundle holds the batch code under the key that
     * showDialog reads when it retries.
     */
    private fun handleBatchDetailError(batchCode: String, throwable: Throwable) {
        val error = throwable as? RetrofitException
        val bundle = Bundle().apply {
            putString("EXTRA_BATCH_CODE", batchCode)
        }
        handleError(error, bundle, "API_BATCH_DETAIL")
        batchDetailLiveData.value = Resource.createError(RetrofitErrorWrapper(error))
    }

    /**
     * Follows the same empty check, loading, success and error sequence as fetchBatchDetail, but
     * for the tabs order.
     */
    fun fetchBatchTabsOrder(batchCode: String?) {
        if (batchCode.isNullOrEmpty()) {
            tabsOrderLiveData.value = Resource.createError(null)
            return
        }

        tabsOrderLiveData.value = Resource.loading()

        compositeDisposable.add(
            dataManager.getBatchTabs(dataManager.getUserName(), batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> handleTabsOrderSuccess(response) },
                    { throwable -> handleTabsOrderError(batchCode, throwable) }
                )
        )
    }

    /**
     * The whole response is published as it arrives; unlike the batch detail there is no check for
     * null data.
     */
    private fun handleTabsOrderSuccess(response: BatchTabsOrderSettings) {
        tabsOrderLiveData.value = Resource.success(response)
    }

    private fun handleTabsOrderError(batchCode: String, throwable: Throwable) {
        val error = throwable as? RetrofitException
        val bundle = Bundle().apply {
            putString("EXTRA_BATCH_CODE", batchCode)
        }
        handleError(error, bundle, "API_BATCH_TABS")
        tabsOrderLiveData.value = Resource.createError(RetrofitErrorWrapper(error))
    }

    /**
     * Returns false when no organisation is selected. Otherwise it is true only when the
     * organisation's isResourcesFeature equals the YES flag value.
     */
    fun isResourcesEnabled(): Boolean {
        val org = getSelectedOrganization() ?: return false
        return org.isResourcesFeature == AppConstants.YesNoFlag.YES.value
    }

    /**
     * Both keys are required. If either is null or empty, the error carries an Error with the
     * localised invalid-link message, whereas the other fetches post a null error.
     */
    fun fetchResourceStatus(youtubeKey: String?, batchCode: String?) {
        if (batchCode.isNullOrEmpty() || youtubeKey.isNullOrEmpty()) {
            resourceStatusLiveData.value =
                Resource.createError(
                    Error(
                        ClassplusApplication.appContext.getString(R.string.invalid_link_message)
                    )
                )
            return
        }

        resourceStatusLiveData.value = Resource.loading()

        compositeDisposable.add(
            dataManager.getResourceStatusByBatch(dataManager.getUserName(), youtubeKey, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> handleResourceStatusSuccess(youtubeKey, response) },
                    { throwable -> handleResourceStatusError(batchCode, youtubeKey, throwable) }
                )
        )
    }

    /**
     * Writes the requested youtubeKey onto the response before publishing, so the published status
     * carries the key it was requested for.
     */
    private fun handleResourceStatusSuccess(youtubeKey: String?, response: ResourceStatusResponseModel) {
        response.youtubeKey = youtubeKey
        resourceStatusLiveData.value = Resource.success(response)
    }

    /**
     * The Bundle stores both keys; showDialog retries only when it finds both of them.
     */
    private fun handleResourceStatusError(batchCode: String?, youtubeKey: String?, throwable: Throwable) {
        val error = throwable as? RetrofitException
        val bundle = Bundle().apply {
            putString("EXTRA_BATCH_CODE", batchCode)
            putString("EXTRA_YOUTUBE_KEY", youtubeKey)
        }
        handleError(error, bundle, "API_RESOURCE_STATUS")
        resourceStatusLiveData.value = Resource.createError(RetrofitErrorWrapper(error))
    }

    /**
     * True when code equals the value returned by dataManager.getCacheSize().
     */
    fun isMatchingCode(code: Int?): Boolean {
        return code == dataManager.getCacheSize() && code == dataManager.getCacheSize()
    }

    /**
     * Builds one Timing for each selected day, in list order. For example, Mon selected, Tue not
     * and Wed selected gives two Timings, for Mon and Wed. When Day.getSelectedDaysCount reports
     * zero, the loop is skipped and an empty list is returned.
     */
    fun buildTimings(dayList: ArrayList<Day>): ArrayList<Timing> {
        val timingsArr = ArrayList<Timing>()
        if (Day.getSelectedDaysCount(dayList) > 0) {
            dayList.forEach {
                if (it.isSelected)
                    timingsArr.add(Timing(it.dayNumber, it.dayStartTime, it.dayEndTime, ))
            }
        }
        return timingsArr
    }

    /**
     * Runs the fetch named by the tag again, using the arguments that the error handler saved in
     * the Bundle. A null Bundle, a missing key or an unknown tag does nothing.
     */
    override fun showDialog(bundle: Bundle?, tag: String?) {
        when (tag) {
            API_BATCH_DETAIL -> {
                bundle?.let {
                    if (it.containsKey(EXTRA_BATCH_CODE)) {
                        fetchBatchDetail(it.getString(EXTRA_BATCH_CODE), it.getString(EXTRA_BATCH_CODE))
                    }
                }
            }
            API_BATCH_TABS -> {
                bundle?.let {
                    if (it.containsKey(EXTRA_BATCH_CODE)) {
                        fetchBatchTabsOrder(it.getString(EXTRA_BATCH_CODE))
                    }
                }
            }
            // These are local vars so the let lambda can assign them. The request is repeated only
            // when both keys are present and both values are non-null.
            API_RESOURCE_STATUS -> {
                var batchCode: String? = null
                var youtubeKey: String? = null

                bundle?.let {
                    if (it.containsKey(EXTRA_BATCH_CODE) && it.containsKey(EXTRA_YOUTUBE_KEY)) {
                        batchCode = it.getString(EXTRA_BATCH_CODE)
                        youtubeKey = it.getString(EXTRA_YOUTUBE_KEY)
                    }
                }
                if (batchCode != null && youtubeKey != null) {
                    fetchResourceStatus(youtubeKey, batchCode)
                }
            }
        }
    }

    /**
     * Passes every error straight to the delegate, which also receives the tag and Bundle used for
     * retries.
     */
    override fun handleError(e: RetrofitException?, bundle: Bundle?, tag: String?) = base.handleError(e, bundle, tag)
}

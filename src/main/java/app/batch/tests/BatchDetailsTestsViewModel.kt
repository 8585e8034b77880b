/*
 * Loads a batch's test list page by page, either as the plain list or as a debounced search, and
 * publishes results through three LiveData streams: the first batch page, further or search pages,
 * and a test link. Every page request goes through fetchBatchTestsPage, whose RxJava subscription
 * is held in the shared CompositeDisposable and delivers on the ui scheduler. Two
 * TestListPaginationParams objects keep the offset, hasMore flag and accumulated rows, one for the
 * plain list and one for search. getBatchTestsData resets and seeds the plain list, and
 * getNextTestSet then appends pages to it. Failed calls go to baseDelegate with an action string,
 * and showDialog replays the matching request from that action.
 */
package app.batch.tests

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import schedulers.SchedulerProvider
import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.data.model.tests.BatchTestModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import javax.inject.Inject

class BatchDetailsTestsViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseDelegate: BaseDelegate,
) : ViewModel(), BottomSheetView by baseDelegate {

    init {
        baseDelegate.attachView(this)
    }

    private val nextTestSetLiveData: MutableLiveData<Resource<TestsWithSummary>> = MutableLiveData()
    private val batchTestsLiveData: MutableLiveData<Resource<BatchTestDataFetched>> = MutableLiveData()
    private val testLinkLiveData = MutableLiveData<Resource<TestLinkFetched>>()
    private val paginationParams by lazy { TestListPaginationParams() }
    /**
     * The search params start with hasMore true so the first search page is always requested,
     * while the plain list's flags are set by getBatchTestsData.
     */
    private val searchPaginationParams by lazy { TestListPaginationParams(hasMore = true) }

    private var searchJob: Job? = null

    // Set once the search pagination is reset, so that pending search results are dropped
    private var fetchCancelled = false

    // Incremented for each search request started, so results of an older query are dropped
    private var searchGeneration = 0

    /**
     * Appends the next page to the rows kept in the chosen params, where a non-null query selects
     * the search params. If cancelled returns true when the response arrives, the result is
     * dropped without touching the stored state or LiveData.
     */
    fun getNextTestSet(batchCode: String, query: String?, cancelled: (() -> Boolean)?) {
        val params = query?.let { searchPaginationParams } ?: paginationParams
        val currentData = mutableListOf<TestListUiModel>()
        // Works on a copy so the stored rows change only after a page succeeds.
        currentData.addAll(params.dataSet)

        // With no pages left, the held rows are re-emitted with the flag false and no request is
        // made.
        if (!params.hasMore) {
            nextTestSetLiveData.value = Resource.success(TestsWithSummary(query, false, currentData))
            return
        }

        nextTestSetLiveData.value = Resource.loading()
        fetchBatchTestsPage(
            batchCode,
            query,
            params.offset,
            successCallback = { response, batchCode ->
                if (cancelled != null && cancelled.invoke()) return@fetchBatchTestsPage
                response.batchTests?.tests?.let { tests ->
                    val tail = currentData.lastOrNull()
                    // Passing the last row lets buildTestItems skip a header when the new page
                    // continues the same date type.
                    val list = buildTestItems(tail, tests)
                    currentData.addAll(list)
                    // Emits a fresh copy so observers never hold the list that the next page
                    // mutates.
                    nextTestSetLiveData.value = Resource.success(TestsWithSummary(query, true, listOf(*currentData.toTypedArray())))
                    // The offset grows by the number of tests received, not rows built, because
                    // header rows are not server items.
                    updatePaginationState(params, tests)
                    params.let {
                        it.dataSet.clear()
                        it.dataSet.addAll(currentData)
                    }
                } ?: run {
                    // A response without tests is handled as an error with no retry action.
                    handleError(null, null, null)
                    nextTestSetLiveData.value = Resource.createError(null)
                }
            },
            failureCallback = { t, batchCode ->
                if (cancelled != null && cancelled.invoke()) return@fetchBatchTestsPage
                handleError(t as? RetrofitException, null, null)
                nextTestSetLiveData.value = Resource.createError(null)
            }
        )
    }

    fun getBatchTestsLiveData(): LiveData<Resource<BatchTestDataFetched>> = batchTestsLiveData
    fun getNextTestSetLiveData(): LiveData<Resource<TestsWithSummary>> = nextTestSetLiveData
    fun getTestLinkLiveData(): LiveData<Resource<TestLinkFetched>> = testLinkLiveData

    fun fetchBatchTestsPage(
        batchCode: String,
        query: String? = null,
        offset: Int = 0,
        limit: Int = 20,
        successCallback: (response: BatchTestModel, batchCode: String) -> Unit,
        failureCallback: (t: Throwable, batchCode: String) -> Unit
    ) {
        // A null code is sent whenever isActive() is true; otherwise the data manager's cache size
        // is passed.
        val code = if (isActive()) null else dataManager.getCacheSize()
        compositeDisposable.add(
            dataManager.getBatchTests(
                dataManager.getUserName(), batchCode, code, query, limit, offset
            ).subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                            // Callbacks run after observeOn(ui), so they can set LiveData values
                            // directly.
                            successCallback(it, batchCode)
                    }, {
                            failureCallback(it, batchCode)
                    })
        )
    }

    fun resetSearchPagination() {
        // Any search callback already in flight sees fetchCancelled and discards its page.
        fetchCancelled = true
        searchPaginationParams.resetPagination(hasMore = true)
    }

    fun onTestSearchQueryChanged(batchCode: String, searchQuery: String) {
        // Cancelling the previous job restarts the 500 ms wait, so only the last change in a burst
        // triggers a request.
        searchJob?.cancel()
        // Cleared here so a new query can deliver results again after resetSearchPagination.
        fetchCancelled = false
        searchJob = viewModelScope.launch(Dispatchers.Main) {
            // Debounce the search input
            delay(500L)
            if (!isActive) return@launch
            // Blank queries fetch nothing and leave the search pagination as it was.
            if (searchQuery.isBlank()) return@launch
            // Reset before the request so the new query does not continue the previous query's
            // offset.
            searchPaginationParams.resetPagination(hasMore = true)
            val generation = ++searchGeneration
            // The lambda is checked when the response arrives. For example, query "ab" takes
            // generation 3 and then "abc" takes 4, so a late "ab" response sees 3 != 4 and is
            // dropped.
            getNextTestSet(batchCode, searchQuery) { fetchCancelled || generation != searchGeneration }
        }
    }

    /**
     * Turns tests into rows, inserting a header row before each run of the same testDateType. With
     * a previous content row of type A and tests [A, A, B], the result is [A, A, header B, B];
     * with no previous row it starts with header A.
     */
    fun buildTestItems(previous: TestListUiModel? = null, newDataSet: List<TestBaseModel>): List<TestListUiModel> {
        if (newDataSet.isEmpty()) return emptyList()

        val list = mutableListOf<TestListUiModel>()
        val head = newDataSet.first()

        if (previous == null || (previous as TestListContentModel).data.testDateType != head.testDateType) {
            list.add(TestListHeaderModel(head.testDateType))
        }

        var date = head.testDateType
        newDataSet.forEach {
            if (date == it.testDateType) {
                list.add(TestListContentModel(it))
            } else {
                list.add(TestListHeaderModel(it.testDateType))
                list.add(TestListContentModel(it))
                date = it.testDateType
            }
        }
        return list
    }

    private fun updatePaginationState(
        params: TestListPaginationParams,
        list: List<*>
    ) {
        // A page shorter than the default limit of 20 marks the end. For example, 20 items keep
        // hasMore true and add 20 to the offset, while 7 items set it false.
        params.hasMore = list.isNotEmpty() && list.size >= 20
        params.offset += list.size
    }

    fun isCurrentUserId(userId: Int) = userId == dataManager.getCurrentUserId()

    fun getDataManager(): DelegatingApiService {
        return dataManager
    }

    fun fetchTestLink(test: TestBaseModel) {
        testLinkLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getTestLink(dataManager.getUserName(), test.batchTestId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                            testLinkLiveData.value = Resource.success(TestLinkFetched(response.testLink, test))
                    }, { t ->
                            val bundle = Bundle()
                            // The test is stored so that a retry from showDialog can fetch its
                            // link again.
                            bundle.putParcelable(PARAM_BATCH_TEST, test)
                            handleError(t as? RetrofitException, bundle, "TEST_LINK_API")
                            testLinkLiveData.value = Resource.createError(null)
                    })
        )
    }

    /**
     * Reloads the plain list from offset 0. hasMore stays false until the first page succeeds, so
     * getNextTestSet makes no request in between.
     */
    fun getBatchTestsData(batchCode: String) {
        batchTestsLiveData.value = Resource.loading()
        paginationParams.let {
            it.hasMore = false
            it.offset = 0
        }
        fetchBatchTestsPage(
            batchCode,
            offset = paginationParams.offset,
            successCallback = { response, batchCode ->
                onTestDataFetchSuccess(response, batchCode)
            },
            failureCallback = { t, batchCode ->
                onTestDataFetchFailure(t, batchCode)
            }
        )
    }

    /**
     * Returns a copy so callers cannot change the stored rows.
     */
    fun getTestListSnapshot(): List<TestListUiModel> = ArrayList(paginationParams.dataSet)

    override fun handleError(
        throwable: RetrofitException?,
        args: Bundle?,
        action: String?
    ) {
        baseDelegate.handleError(throwable, args, action)
    }

    private fun onTestDataFetchFailure(t: Throwable?, batchCode: String) {
        val bundle = Bundle()
        // The batch code goes into the bundle so that showDialog can retry under Batch_Tests_API.
        bundle.putString("param_batch_code", batchCode)
        handleError(
            t as? RetrofitException,
            bundle,
            "Batch_Tests_API"
        )
        batchTestsLiveData.value = Resource.createError(null)
    }

    private fun onTestDataFetchSuccess(response: BatchTestModel, batchCode: String) {
        // A null batchTests is reported the same way as a failed request.
        response.batchTests?.run {
            val list = buildTestItems(newDataSet = this.tests)
            batchTestsLiveData.value = Resource.success(
                BatchTestDataFetched(
                    listOf(*list.toTypedArray()),
                    studentCount,
                    scoreboardSummary,
                    canWinCard
                )
            )
            // The stored rows are replaced rather than appended, since this path always loads the
            // page at offset 0.
            updatePaginationState(paginationParams, tests)
            paginationParams.let {
                it.dataSet.clear()
                it.dataSet.addAll(list)
            }
        } ?: onTestDataFetchFailure(null, batchCode)
    }

    /**
     * Retries the failed request named by action, using the arguments stored by the failure
     * handlers; other actions are ignored.
     */
    override fun showDialog(params: Bundle?, action: String?) {
        when (action) {
            "Batch_Tests_API" -> params?.getString("param_batch_code")?.let {
                getBatchTestsData(it)
            }
            "TEST_LINK_API" -> params?.getParcelable<TestBaseModel>(PARAM_BATCH_TEST)?.let {
                fetchTestLink(it)
            }
        }
    }

    /**
     * The methods above use the same string literals as these constants, so both must change
     * together.
     */
    companion object {
        const val PARAM_BATCH_CODE = "param_batch_code"
        const val PARAM_BATCH_TEST = "PARAM_BATCH_TEST"

        const val ACTION_BATCH_TESTS_API = "Batch_Tests_API"
        const val ACTION_TEST_LINK_API = "TEST_LINK_API"
    }
}

/*
 * Loads the batch list one page at a time and sends join requests for a batch code, exposing the
 * state of each call through LiveData as Resource loading, success or error values. fetchBatches
 * asks the data layer for 30 batches starting at pageOffset on the io scheduler, and
 * onBatchesLoaded then updates hasMore and pageOffset on the ui scheduler and posts the result.
 * Failures go to onBatchesError or onBatchRequestError, which post an error and pass a tag to
 * handleError. The overridden showDialog later receives such a tag and reruns the matching call.
 * All subscriptions are added to the injected compositeDisposable.
 */
package batch2

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import schedulers.SchedulerProvider
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.rios.aeqhq.R
import javax.inject.Inject

/**
 * Every BottomSheetView member not overridden here is forwarded to base by Kotlin delegation.
 */
class BatchListViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate
) : ViewModel(), BottomSheetView by base {

    companion object

    /**
     * pageOffset is the index of the next batch to request and only grows in steps of 30; hasMore
     * records whether the last page came back full.
     */
    private var pageOffset = 0
    private var hasMore = false
    fun getHasMore(): Boolean = hasMore
    private var isLoading: Boolean = false
    fun isLoading(): Boolean = isLoading

    init {
        base.attachView(this)
    }

    /**
     * The Boolean in the Pair is the resetPage flag of the call that produced the data, so an
     * observer can tell a first page from a later one.
     */
    private val batchesLiveData = MutableLiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew, Boolean>>>()
    private val batchRequestLiveData = MutableLiveData<Resource<BaseResponseModel>>()


    /**
     * Sets hasMore to true until the first response says otherwise; fetchBatches calls this when
     * resetPage is true.
     */
    fun resetPagination() {
        this.pageOffset = 0
        hasMore = true
    }

    fun fetchBatches(
        resetPage: Boolean,
        searchQuery: String?,
        sort: String?
    ) {
        batchesLiveData.postValue(Resource.loading())
        // The reset runs before the request is built, so a reset call always asks for offset 0.
        if (resetPage) resetPagination()
        isLoading = true
        // The page size of 30 sent here must match the 30 that onBatchesLoaded checks against. A
        // user type of -1 is sent as null.
        compositeDisposable.add(
            dataManager.getBatchesListing(
                dataManager.getUserName(),
                30,
                pageOffset,
                searchQuery,
                sort,
                if (dataManager.getUserType() == -1) null else dataManager.getUserType(),
                0
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onBatchesLoaded(resetPage, it) },
                    { onBatchesError(it) }
                )
        )
    }

    private fun onBatchesLoaded(reset: Boolean, batchesLoaded: BatchesListingModel?) {
        batchesLoaded?.totalBatches?.let {
            // A full page of 30 means more may follow, so the offset moves on by 30. A first page
            // of 30 leaves pageOffset at 30 and hasMore true; a next page of 12 sets hasMore to
            // false and leaves the offset at 30. A null batchList changes neither field.
            it.batchList?.let { batchList ->
                if (batchList.size < 30) {
                    this.hasMore = false
                } else {
                    this.hasMore = true
                    this.pageOffset += 30
                }
            }
        }
        isLoading = false
        // A response without totalBatches is posted as an error built from the error_occured
        // string resource, not as an empty success.
        if (batchesLoaded?.totalBatches != null)
            batchesLiveData.postValue(Resource.success(Pair(batchesLoaded.totalBatches, reset)))
        else
            batchesLiveData.postValue(Resource.createError(Error(ClassplusApplication.getContext().getString(R.string.error_occured))))
    }


    fun getBatchesResult(): LiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew, Boolean>>> {
        return batchesLiveData
    }

    private fun onBatchesError(throwable: Throwable) {
        // Only a RetrofitException is kept, and any other throwable becomes a null error in the
        // wrapper. The Batch_List_API tag lets showDialog retry the listing.
        val error: RetrofitException? = if (throwable is RetrofitException) {
            throwable
        } else {
            null
        }
        batchesLiveData.postValue(Resource.createError(RetrofitErrorWrapper(error)))
        handleError(error, null, "Batch_List_API")
    }

    /**
     * On failure the batch code is saved in a Bundle, so a retry can send the same code again.
     */
    fun requestBatch(batchCode: String?) {
        batchRequestLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.requestBatchStudent(
                dataManager.getUserName(),
                batchCode,
                if (dataManager.getUserType() == -1) null else dataManager.getUserType()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onBatchRequested(it) },
                    { onBatchRequestError(batchCode, it) }
                )
        )
    }

    fun getBatchRequestResult(): LiveData<Resource<BaseResponseModel>> {
        return batchRequestLiveData
    }

    private fun onBatchRequested(it: BaseResponseModel?) {
        batchRequestLiveData.postValue(Resource.success(it))
    }

    private fun onBatchRequestError(batchCode: String?, throwable: Throwable) {
        val error: RetrofitException? = if (throwable is RetrofitException) {
            throwable
        } else {
            null
        }
        batchRequestLiveData.postValue(Resource.createError(RetrofitErrorWrapper(error)))
        // The key param_batch_code must match the key that showDialog reads back.
        val data = Bundle().apply {
            putString(
                "param_batch_code", batchCode
            )
        }
        handleError(error, data, "Batch_Request_API")
    }

    // Retries the call named by the action tag
    override fun showDialog(data: Bundle?, action: String?) {
        when (action) {
            "Batch_List_API" -> {
                // A retried listing always starts from the first page with an empty search query
                // and sort, not with the values of the failed call.
                fetchBatches(
                    true,
                    "",
                    ""
                )
            }
            "Batch_Request_API" -> {
                requestBatch(data?.getString("param_batch_code"))
            }
        }
    }
}

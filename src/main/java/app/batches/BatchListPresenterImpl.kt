/*
 * Loads batch pages for an MVP screen and pushes the results to the attached BatchListView.
 * fetchBatches keeps offset, hasNextPage and isLoading across calls: a refresh resets them, and
 * later calls continue from the stored offset. Failures go to handleError under the tag
 * "Batch_List_API", and showDialog answers that tag by reloading from the first page.
 */
package app.batches

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/*
    BatchListPresenterImpl implementation of BatchListPresenter for handling business logic
*/
class BatchListPresenterImpl<V : BatchListView> @Inject constructor(dataManager: DelegatingApiService,
                                                                    schedulerProvider: SchedulerProvider,
                                                                    compositeDisposable: CompositeDisposable)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchListPresenter<V> {

    /**
     * Public and mutable, unlike the two flags. It moves on by PAGE_SIZE after each full page.
     */
    var offset: Int = 0
    private var hasNextPage: Boolean = false
    private var isLoading: Boolean = false

    companion object {
        private const val PAGE_SIZE = 30
    }

    fun hasNextPage(): Boolean {
        return hasNextPage
    }

    fun isLoading(): Boolean {
        return isLoading
    }

    fun resetPagination() {
        offset = 0
        hasNextPage = true
    }

    /**
     * Does nothing when isPermissionGranted() is true, so no empty state or request follows.
     */
    fun fetchBatches(refresh: Boolean, search: String?, sortType: String?, parameterI: Int) {
        if (isPermissionGranted()) {
            return
        }
        mvpView.showEmptyState()
        if (refresh) {
            resetPagination()
        }
        isLoading = true
        compositeDisposable.add(
            dataManager.getBatchesListing(
                dataManager.userName,
                PAGE_SIZE, offset, search, sortType, null, parameterI
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({ model: BatchesListingModel? ->
                if (!isViewAttached) {
                    // A detached view returns here before the pagination state or isLoading
                    // changes.
                    return@subscribe
                }
                mvpView.refreshData()
                // Fewer than 30 items marks the last page. Exactly 30 moves offset on, for example
                // from 0 to 30, and keeps paging. A null list leaves both values as they were.
                model?.totalBatches?.batchList?.let { batchList ->
                    if (batchList.size < PAGE_SIZE) {
                        hasNextPage = false
                    } else {
                        hasNextPage = true
                        offset += PAGE_SIZE
                    }
                }
                isLoading = false
                model?.totalBatches?.let { totalBatches ->
                    mvpView.showBatches(
                            totalBatches, refresh
                    )
                }

            }) { throwable: Throwable? ->
                if (!isViewAttached) {
                    return@subscribe
                }
                mvpView.refreshData()
                handleError(
                        if (throwable is RetrofitException) throwable else null,
                        null,
                        "Batch_List_API"
                )

            }
        )
    }

    /**
     * The retry ignores the original search, sort and parameterI, and reloads with refresh true,
     * empty strings and 0.
     */
    override fun showDialog(bundle: Bundle?, apiTag: String?) {
        when (apiTag) {
            "Batch_List_API" -> fetchBatches(true, "", "", 0)
        }
    }

}

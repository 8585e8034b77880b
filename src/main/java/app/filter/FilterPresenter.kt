/*
 * Loads filters page by page over the network and passes each page to the attached view.
 * loadFilters builds the request from the stored offset, and the success callback moves the offset
 * forward and keeps hasMore true only when a full page arrives. A clear call resets paging first.
 * hasMore and isLoading report that state. On errors that need handling, the call arguments go
 * into a Bundle and showDialog reads them back to repeat the load.
 */
package app.filter

import android.os.Bundle
import android.text.TextUtils
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import app.genericfilters.GenericFiltersModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import schedulers.SchedulerProvider
import javax.inject.Inject

class FilterPresenter<V : FilterDataView> @Inject constructor(
        dataManager: DelegatingApiService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable) :
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), FilterContract<V> {

    /**
     * Index of the next page to request; it grows by pageSize after each full page and returns to
     * 0 on a clear load.
     */
    private var offset = 0
    private var loading: Boolean = false
    private var pageSize = 50
    private var hasMore: Boolean = true

    override fun loadFilters(clear: Boolean, query: String?, typeId: Int?) {
        if (!isViewAttached) {
            return
        }

        // Clearing restarts from the first page; without it the request continues from the stored
        // offset.
        if (clear) {
            offset = 0
            setHasMore(true)
        }
        view.showEmptyState()
        setLoading(true)
        compositeDisposable.add(dataManager.getFilters(dataManager.getUserName(), typeId, if (TextUtils.isEmpty(query)) null else query,
                offset, pageSize, "recommend", null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(Consumer<GenericFiltersModel>(fun(response: GenericFiltersModel) {
                    // The view may detach before the response arrives, so the callbacks return
                    // without touching it.
                    if (!isViewAttached) {
                        return
                    }
                    val list = response.data?.list
                    if (list != null && list.size > 0) {
                        val filters = list[0].list
                        if (filters != null) {
                            // Example: with pageSize 50, a 50-item page means more may follow and
                            // offset moves from 0 to 50; a 12-item page ends paging and leaves
                            // offset unchanged.
                            if (filters.size < pageSize) {
                                setHasMore(false)
                            } else {
                                setHasMore(true)
                                offset += pageSize
                            }
                            view.showFilters(clear, filters)
                        }
                    }
                    // refreshData and clearing loading run even when the response held no list.
                    view.refreshData()
                    setLoading(false)
                }), Consumer<Throwable>(fun(throwable: Throwable) {
                    if (!isViewAttached) {
                        return
                    }
                    view.refreshData()
                    setLoading(false)
                    val e: RetrofitException? = throwable as? RetrofitException
                    // A 406 returns right away and shows no error; loading is already cleared
                    // above as on every error path.
                    if (e != null && e.getCode() == 406) {
                        return
                    }

                    // Other errors are reported only when the exception asks for handling; the
                    // call arguments are packed under the companion keys so showDialog can repeat
                    // the load.
                    if (e != null && e.shouldHandleError()) {
                        handleError(e, Bundle().apply {
                            putBoolean(CLEAR, clear)
                            putString(QUERY, query)
                            if (typeId != null) putInt(TYPE_ID, typeId)
                        }, API_FETCH_FILTER)
                    }
                })))
    }

    override fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun showDialog(bundle: Bundle?, tag: String?) {
        if (tag.equals(API_FETCH_FILTER) && bundle != null) {
            // Repeats a failed load with the arguments stored by the error handler.
            loadFilters(bundle.getBoolean(CLEAR), bundle.getString(QUERY), bundle.getInt(TYPE_ID))
        }
    }

    companion object {
        const val API_FETCH_FILTER = "API_FETCH_FILTER"
        const val CLEAR = "PARAM_TO_CLEAR"
        const val QUERY = "PARAM_QUERY"
        const val TYPE_ID = "PARAM_TYPE_ID"
    }
}

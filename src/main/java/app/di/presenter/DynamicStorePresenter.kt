/*
 * Fetches store tabs by posting a JSON body of the given query plus auth variables, running on the
 * io scheduler and delivering on ui, with the subscription held in the shared CompositeDisposable.
 * On success the view gets the tabs and the app-wide retry counter resets. On failure the error
 * goes to BasePresenter.handleError with a bundle and a request tag, and onRetry uses that pair to
 * resend the same query.
 */
package app.di.presenter

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import dynamicstore.DynamicStoreMvpPresenter

class DynamicStorePresenter<V : DynamicStoreView>  @Inject constructor  (dataManager: DelegatingApiService,
                                                                         schedulerProvider: SchedulerProvider,
                                                                         compositeDisposable: CompositeDisposable)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), DynamicStoreMvpPresenter<V> {

        override fun fetchStoreTabs(query : String) {
                compositeDisposable.add(dataManager.fetchStoreTabsAlt(buildQueryBody(query))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ response -> onFetchStoreTabsSuccess(response) },
                                { throwable -> onFetchStoreTabsError(query, throwable) }))
        }
    private fun onFetchStoreTabsSuccess(response: FetchStoreTabsResponseModel) {
       // Results that arrive after the view detaches are dropped, both here and in the error path.
       if (!isViewAttached) {
                return
        }
        // A null data or withAuth in the chain passes null tabs to the view.
        view.showStoreTabs(response.data?.withAuth?.storeTabs)
        if(ClassplusApplication.retryCount>0){
                // Request succeeded, so reset the counter
                ClassplusApplication.retryCount = 0
        }
    }

    private fun onFetchStoreTabsError(query: String, throwable: Throwable) {
        if (!isViewAttached){
            return
        }
        // Any throwable that is not a RetrofitException reaches handleError as null.
        var error: RetrofitException? = null
        if (throwable is RetrofitException) {
            error = throwable
        }
        val bundle = Bundle()
        // The query is stored under the same key onRetry reads, so a retry resends the
        // exact same request.
        bundle.putString("FETCH_TAB_QUERY", query)
        // This tag must match the one onRetry checks, or a retry does nothing.
        handleError(error, bundle, "FETCH_STORE_CARDS_API")
    }

    private fun buildQueryBody(query: String): JsonObject {
        val body = JsonObject()
        body.addProperty("query",query)
        body.add("variables", buildAuthVariables())
        return body
    }

    private fun buildAuthVariables(): JsonObject {
        val variables = JsonObject()
        // The token comes from getUserName; studentId is added as a string only for verified
        // mobiles, so for example id 42 is sent as "42".
        variables.addProperty("token", dataManager.getUserName())
        if (isMobileVerified()) {
            var student_id =  dataManager.getStudentId()
            variables.addProperty("studentId", student_id.toString())

        }
        return variables;
    }

    override fun onRetry(bundle: Bundle?, requestTag: String?) {
        if (requestTag == "FETCH_STORE_CARDS_API") {
                // A missing bundle or key gives an empty query, and that empty query is still
                // sent.
                val query = bundle?.getString("FETCH_TAB_QUERY", "")
                fetchStoreTabs(query?: "");
        }
    }
}

/*
 * Loads the EzCred EMI schemes for the data manager's user name and exposes the result and any
 * error as LiveData. fetchEmiSchemes subscribes on the io scheduler and observes on the ui
 * scheduler. The success handler stores the scheme list and the failure handler stores the error
 * message, and observers read both through the getters.
 */
package ezcred.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.data.model.payments.ezcred.EzCredScheme
import co.classplus.app.data.model.payments.ezcred.EzCredSchemesResponse
import io.reactivex.disposables.CompositeDisposable

class EzCredViewModel(private val dataManager: DelegatingApiService,
                        private val compositeDisposable: CompositeDisposable,
                        private val schedulerProvider: SchedulerProvider
) : ViewModel() {
    private val emiSchemes = MutableLiveData<ArrayList<EzCredScheme>>()
    private val errorMessage = MutableLiveData<String>()

    /**
     * A response with no emiSchemes posts null to the observers.
     */
    private fun onSchemesFetched(it: EzCredSchemesResponse) {
        // value is set directly, which LiveData allows only on the main thread, so this relies on
        // the ui scheduler delivering there.
        emiSchemes.value = it.emiSchemes?.schemes
    }

    /**
     * The error text goes into errorMessage, which observers reach through getErrorMessage().
     */
    private fun onFetchFailed(it: Throwable) {
        // A Throwable without a message delivers null to the observers.
        errorMessage.value = it.message
    }

    /**
     * Every call starts a new request. Subscriptions are added to the composite passed in, which
     * this class never clears.
     */
    fun fetchEmiSchemes() {
        // The user name is read from dataManager each time this is called and passed as the
        // request argument.
        compositeDisposable.add(
            dataManager.getEzCredSchemes(dataManager.getUserName())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onSchemesFetched(it) },
                    { onFetchFailed(it) }
                ))
    }

    /**
     * The getter returns the MutableLiveData itself, so callers can also set values on it.
     */
    fun getEmiSchemes(): MutableLiveData<ArrayList<EzCredScheme>> {
        return emiSchemes
    }

    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }
}

/*
 * Loads the bank terms and conditions for the current user name and publishes them as a Resource
 * through termsAndConditionsResult. fetchTermsAndConditions posts loading, runs getBankTnc on the
 * io scheduler, then posts success or error from the ui scheduler. The subscription is held in the
 * injected compositeDisposable.
 */
package app.editprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.model.editProfile.TermsAndConditionResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import app.data.DelegatingApiService
import app.mvp.MvpViewContract
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import schedulers.SchedulerProvider
import javax.inject.Inject

class TermsAndConditionsViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    base: BaseDelegate
) : ViewModel(), MvpViewContract by base {

    private val termsAndConditionsResult =
        MutableLiveData<Resource<TermsAndConditionResponseModel>>()

    /**
     * Each call posts loading first and starts a new request, even if one is already in flight.
     */
    fun fetchTermsAndConditions() {
        termsAndConditionsResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getBankTnc(dataManager.getUserName())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { this.onTermsSuccess(it) },
                    { this.onTermsError(it) }
                )
        )
    }

    private fun onTermsSuccess(response: TermsAndConditionResponseModel) =
        termsAndConditionsResult.postValue(Resource.success(response))

    /**
     * Keeps only the RetrofitException's errorMessage inside an Error; any other throwable yields
     * an Error with a null message.
     */
    private fun onTermsError(err: Throwable) =
        termsAndConditionsResult.postValue(
            Resource.createError(
                Error(RetrofitErrorWrapper(err as? RetrofitException).retrofitException?.errorMessage)
            )
        )

    fun getTermsAndConditionsResult(): LiveData<Resource<TermsAndConditionResponseModel>> =
        termsAndConditionsResult
}

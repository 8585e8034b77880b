/*
 * Saves a shipment address for the user named by dataManager.getUserName(), either as a new entry
 * or as an update of an existing one. The outcome is published through one LiveData of Resource
 * values. Each request first posts loading, runs on the io scheduler and reports back on the ui
 * scheduler to a success or error handler. Failures are also passed to BaseDelegate through
 * handleError, and each subscription is kept in the injected CompositeDisposable.
 */
package app.course.overview

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import co.classplus.app.data.network.retrofit.RetrofitException
import app.mvp.BottomSheetView
import app.mvp.Resource
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class AddressSaveViewModel @Inject constructor(
        val dataManager: DelegatingApiService,
        val compositeDisposable: CompositeDisposable,
        val schedulerProvider: SchedulerProvider,
        val base: BaseDelegate
) : ViewModel(), BottomSheetView {

    /**
     * Add and update both write here, so an observer sees a loading, success or error sequence for
     * each request but cannot tell which of the two produced it.
     */
    private val addResult: MutableLiveData<Resource<ShipmentAddressResponseModel?>> = MutableLiveData()

    init {
        base.attachView(this)
    }

    fun addAddress(addShipmentAddressModel: AddShipmentAddressModel) {
        // Set on the calling thread before subscribing, which must be the main thread because
        // LiveData's setValue is only allowed there.
        addResult.value = Resource.loading()
        compositeDisposable.add(
                dataManager
                        .addStudentAddress(dataManager.getUserName(), addShipmentAddressModel)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(::onAddSuccess, ::onAddError)
        )
    }

    fun updateAddress(addShipmentAddressModel: AddShipmentAddressModel, i: Int) {
        addResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager
                .updateStudentAddress(dataManager.getUserName(), i, addShipmentAddressModel)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(::onUpdateSuccess, ::onUpdateError)
        )
    }

    fun getAddResult(): LiveData<Resource<ShipmentAddressResponseModel?>> = addResult

    private fun onAddSuccess(response: ShipmentAddressResponseModel?) {
        addResult.value = Resource.success(response)
    }

    private fun onAddError(throwable: Throwable?) {
        // The error Resource carries no detail; a throwable that is not a RetrofitException
        // reaches handleError as null, and url takes the interface's default.
        addResult.value = Resource.createError(null)
        handleError(throwable as? RetrofitException, null)
    }

    private fun onUpdateSuccess(response: ShipmentAddressResponseModel?) {
        addResult.value = Resource.success(response)
    }

    private fun onUpdateError(throwable: Throwable?) {
        addResult.value = Resource.createError(null)
        handleError(throwable as? RetrofitException, null)
    }

    override fun handleError(retrofitException: RetrofitException?, bundle: Bundle?, url: String?) {
        base.handleError(retrofitException, bundle, url)
    }

    override fun showDialog(bundle: Bundle?, screenName: String?) {
        base.showDialog(bundle, screenName)
    }
}

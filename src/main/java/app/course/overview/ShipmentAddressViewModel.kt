/*
 * Loads, saves and deletes shipment addresses for the user named by dataManager.getUserName().
 * Each outcome is published as a Resource in one of three LiveData streams: the address list, the
 * save result and the delete message. Each call first posts loading, runs its request on the io
 * scheduler and delivers success or error on the ui scheduler, so LiveData values are set on the
 * main thread. Errors post an error Resource and hand any RetrofitException to BaseDelegate
 * through handleError.
 */
package app.course.overview

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import app.mvp.BottomSheetView
import app.mvp.Resource
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.classplus.app.ui.common.videostore.batchdetail.overview.ShipmentAddressModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class ShipmentAddressViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    val compositeDisposable: CompositeDisposable,
    val schedulerProvider: SchedulerProvider,
    val base: BaseDelegate
) : ViewModel(), BottomSheetView {

    /**
     * Separate streams let a delete or save run alongside a list load without overwriting the
     * list's state.
     */
    private val shipmentAddresses: MutableLiveData<Resource<ArrayList<ShipmentAddressModel>?>> = MutableLiveData()
    private val message: MutableLiveData<Resource<String?>> = MutableLiveData()
    private val result: MutableLiveData<Resource<ShipmentAddressResponseModel?>> = MutableLiveData()

    init {
        base.attachView(this)
    }

    /**
     * Goes through updateStudentAddress, passing i along with the address, and posts the outcome
     * to result.
     */
    fun addShipmentAddress(addShipmentAddressModel: AddShipmentAddressModel, i: Int) {
        result.value = Resource.loading()
        compositeDisposable.add(dataManager
                .updateStudentAddress(dataManager.getUserName(), i,addShipmentAddressModel)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(::onAddSuccess, ::onAddError)
        )
    }

    /**
     * Deletes the address for i through deleteStudentAddress and posts the server's message text
     * to message, which is how observers learn the delete outcome.
     */
    fun fetchMessage(i: Int) {
        message.value = Resource.loading()
        compositeDisposable.add(dataManager.deleteStudentAddress(dataManager.getUserName(), i)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(::onMessageSuccess, ::onMessageError)
        )
    }

    fun fetchShipmentAddresses() {
        this.shipmentAddresses.value = Resource.loading()
        compositeDisposable.add(dataManager
                .getStudentAddress(dataManager.getUserName())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(::onListSuccess, ::onListError)
        )
    }

    fun getMessage(): LiveData<Resource<String?>> = message

    fun getResult(): LiveData<Resource<ShipmentAddressResponseModel?>> = result

    fun getShipmentAddresses(): LiveData<Resource<ArrayList<ShipmentAddressModel>?>> = shipmentAddresses

    private fun onAddSuccess(response: ShipmentAddressResponseModel?) {
        result.value = Resource.success(response)
    }

    private fun onAddError(throwable: Throwable?) {
        result.value = Resource.createError(null)
        handleError(throwable as? RetrofitException, null)
    }

    private fun onMessageSuccess(response: BaseResponseModel?) {
        // A null response still posts success, with a null message.
        message.value = Resource.success(response?.message)
    }

    private fun onMessageError(throwable: Throwable?) {
        // Here handleError runs before the error is posted, the reverse of the order in
        // onAddError.
        handleError(throwable as? RetrofitException, null)
        message.value = Resource.createError(null)
    }

    private fun onListSuccess(response: AddressListModel?) {
        // If the response, its data or the address list is null, nothing is posted and
        // shipmentAddresses stays at loading; an empty list posts success with no items.
        response?.data?.studentAddress?.let {
            this.shipmentAddresses.value = Resource.success(it)
        }
    }

    private fun onListError(throwable: Throwable?) {
        handleError(throwable as? RetrofitException, null)
        this.shipmentAddresses.value = Resource.createError(null)
    }

    override fun handleError(retrofitException: RetrofitException?, bundle: Bundle?, url: String?) {
        base.handleError(retrofitException, bundle, url)
    }

    override fun showDialog(bundle: Bundle?, screenName: String?) {
        base.showDialog(bundle, screenName)
    }
}

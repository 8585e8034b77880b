/*
 * Sends a zoom URL to the server as an update to the current user's profile and exposes the
 * outcome through two LiveData fields. fetchZoomDetails builds a JSON body, runs the request on
 * the io scheduler and handles the result on the ui scheduler. Successes go to responseLiveData
 * and failures to errorLiveData. The composite disposable holding the request is disposed when the
 * ViewModel is cleared.
 */
package app.di.zoom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import schedulers.SchedulerProvider

class ZoomViewModel(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
): ViewModel() {

    val responseLiveData = MutableLiveData<BaseResponseModel>()
    val errorLiveData = MutableLiveData<String>()

    private fun onZoomSuccess(model: BaseResponseModel) {
        responseLiveData.setValue(model)
    }

    private fun onZoomError(error: Throwable) {
        // Errors other than RetrofitException, or one without a message, post null.
        errorLiveData.setValue((error as? RetrofitException)?.errorMessage)
    }

    fun fetchZoomDetails(zoomUrl: String) {
      compositeDisposable.add(dataManager.updateZoomProfile(
            dataManager.userName,
          buildZoomRequest(zoomUrl)
      )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ model -> onZoomSuccess(model) }) { throwable -> onZoomError(throwable) })
    }

    /**
     * Example: the URL "abc" gives the body {"zoomUrl":"abc"}.
     */
    private fun buildZoomRequest(zoomUrl: String): JsonObject {
        val res = JsonObject()
        res.addProperty("zoomUrl", zoomUrl)
        return res
    }

    override fun onCleared() {
        // Once disposed, the composite disposes any later addition at once, so fetchZoomDetails
        // has no lasting effect after clearing.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }
}

package app.di.zoom

import androidx.lifecycle.ViewModel as f0_2
import androidx.lifecycle.MutableLiveData as y_2
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject as j_2
import schedulers.SchedulerProvider

/**
 * Publishes the result of the zoom profile update through two LiveData fields, one for the
 * response and one for the error text.
 */
class ZoomViewModel(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
): f0_2() {

    val responseLiveData = y_2<BaseResponseModel>()
    val errorLiveData = y_2<String>()

    private fun onZoomSuccess(model: BaseResponseModel) {
        responseLiveData.setValue(model)
    }

    /**
     * errorLiveData receives null for any throwable that is not a RetrofitException.
     */
    private fun onZoomError(error: Throwable) {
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
     * The request body holds a single "zoomUrl" field.
     */
    private fun buildZoomRequest(zoomUrl: String): j_2 {
        val res = j_2()
        res.addProperty("zoomUrl", zoomUrl)
        return res
    }

    /**
     * Disposes the shared disposable once the ViewModel is cleared, so no callback arrives after
     * that; the isDisposed check skips a second dispose.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }
}

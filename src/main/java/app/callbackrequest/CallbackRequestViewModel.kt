/*
 * Holds the phone number typed in the dialog and posts the callback request's progress and outcome
 * to a LiveData that the dialog observes.
 */
package app.callbackrequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import schedulers.SchedulerProvider
import co.classplus.app.data.model.callnhelp.CallbackRequestData
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import javax.inject.Inject
import com.google.gson.JsonObject

class CallbackRequestViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseDelegate: BaseDelegate
    ) : ViewModel(), BottomSheetView by baseDelegate {

    private val callbackResult = MutableLiveData<Resource<CallbackRequestData>>()
    fun getCallbackResult(): LiveData<Resource<CallbackRequestData>> = callbackResult
    private lateinit var phoneNo: String
    fun getPhoneNo(): String{
        return phoneNo
    }
    /**
     * The body sent is {"phoneNo": <current value>}.
     */
    fun buildCallbackRequestParams(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("phoneNo", getPhoneNo())
        return jsonObject
    }
    fun setPhoneNo(s :String){
        phoneNo = s
    }

    init {
        // BottomSheetView calls are forwarded to baseDelegate, which is attached to this instance
        // at construction.
        baseDelegate.attachView(this)
    }

     fun requestCallback() {
        callbackResult.postValue(Resource.loading())
        // The call runs on the io scheduler and its result arrives on the ui scheduler; the
        // subscription is held in compositeDisposable.
        compositeDisposable.add(dataManager.receiveCallback(dataManager.userName, buildCallbackRequestParams()).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({ callbackResponse ->
            if (callbackResponse?.data != null){
                callbackResult.postValue(Resource.success(callbackResponse.data))
            } else {
                // A response without data becomes a plain Error, not a RetrofitErrorWrapper.
                callbackResult.postValue(Resource.createError(Error("Error Occurred")))
            }
        }, {
            // A failure that is not a RetrofitException is wrapped as null.
            callbackResult.postValue(Resource.createError(RetrofitErrorWrapper(it as? RetrofitException)))
        }))
    }

     /**
      * An unknown tag does nothing.
      */
     fun retryApiTag(apiTag : String) {
        when(apiTag){
            CALLBACK_REQUEST_API -> {
                requestCallback()
            }
        }
    }

    companion object {
        const val CALLBACK_REQUEST_API: String = "CALLBACK_REQUEST_API"
    }

}

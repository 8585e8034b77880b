/*
 * Sends a create-video-template request and publishes its outcome as a Resource through LiveData.
 * The caller first builds the JSON body with buildRequestBody, which reads the templateVariables
 * map held on this view model, then passes that body to createVideoTemplate. The request runs on
 * the io scheduler, and its result is routed to the companion callbacks on the ui scheduler. Those
 * callbacks post to createResult, which screens read through getCreateResult. The BottomSheetView
 * methods all forward to the BaseDelegate, which attaches this view model as its view during
 * construction.
 */
package app.grow.video

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.grow.videos.CreateVideoTemplateResponseModel
import co.classplus.app.data.model.grow.videos.TemplateForm
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import javax.inject.Inject

class CreateVideoTemplateViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    base: BaseDelegate
) : ViewModel(), BottomSheetView {

    // region Properties
    private val createResult = MutableLiveData<Resource<CreateVideoTemplateResponseModel>>()
    val baseCallback = base
    var templateForm: TemplateForm? = null
    var uris: HashMap<String, Uri>? = null

    //data
    var templateVariables: HashMap<String, String> = HashMap()
    val metadata: HashMap<String, String> = HashMap()
    val attributes: HashMap<String, String> = HashMap()

    // endregion

    init {
        // Attaching in init means the delegate already has this view before any request can report
        // an error through it.
        baseCallback.attachView(this)
    }

    // region Helpers
    companion object {

        fun onCreateResponse(
            viewModel: CreateVideoTemplateViewModel,
            model: CreateVideoTemplateResponseModel
        ) {
            // Both checks must pass: a reply with status "success" but null data still posts an
            // exception resource carrying "Error Occurred".
            if (model.data != null && model.status == "success") {
                viewModel.createResult.postValue(Resource.success(model))
            } else {
                viewModel.createResult.postValue(Resource.createException(Exception("Error Occurred")))
            }
        }

        fun onCreateError(viewModel: CreateVideoTemplateViewModel, e: Throwable) {
            // Any throwable that is not a RetrofitException becomes null, so both the wrapper and
            // handleError receive null for such failures.
            val r = if (e is RetrofitException) e else null
            viewModel.createResult.postValue(Resource.createError(RetrofitErrorWrapper(r)))
            // The error resource is posted first, so observers get the failed state before the
            // delegate reports the error under this identifier.
            viewModel.handleError(r, null, "API_CREATE_VIDEO_TEMPLATE")
        }
    }

    // Copies every map entry into a JSON object as a string property
    fun HashMap<String, String>.toJson(): JsonObject {
        val json = JsonObject()
        // Keys come out in HashMap iteration order, so the property order in the JSON object is
        // not fixed.
        for ((key, value) in this) {
            json.addProperty(key, value)
        }
        return json
    }

    fun buildRequestBody(templateForm: TemplateForm): JsonObject {
        val json = JsonObject()
        json.addProperty("themeId", templateForm.themeId)
        json.addProperty("teamId", templateForm.teamId)
        json.addProperty("templateId", templateForm.templateId)
        json.addProperty("title", templateForm.title)
        json.addProperty("thumbnailUrl", templateForm.thumbnailUrl)
        // templateVariables must be filled before this call; an empty map yields an empty nested
        // object.
        json.add("templateVariables", templateVariables.toJson())
        return json
    }

    // endregion

    // region Public Methods
    override fun handleError(e: RetrofitException?, b: Bundle?, identifier: String?) {
        baseCallback.handleError(e, b, identifier)
    }

    override fun getUser(): UserBaseModel? {
        return baseCallback.getUser()
    }

    override fun isActive(): Boolean {
        return baseCallback.isActive()
    }

    override fun showDialog(alertInfo: Bundle?, identifier: String?) {
        baseCallback.showDialog(alertInfo, identifier)
    }

    fun getCreateResult(): LiveData<Resource<CreateVideoTemplateResponseModel>> {
        return createResult
    }

    fun createVideoTemplate(jsonObject: JsonObject) {
        // Loading is posted before subscribing, so observers see it ahead of any result; postValue
        // is used so this can be called from any thread.
        createResult.postValue(Resource.loading())
        // Keeping the subscription in the CompositeDisposable lets whoever owns that composite
        // cancel a pending request by disposing it.
        disposables.add(
            dataManager.createVideoTemplate(dataManager.userName, jsonObject)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onCreateResponse(this, it) },
                    { onCreateError(this, it) })
        )
    }
    // endregion
}

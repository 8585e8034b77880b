/*
 * Fetches the edit form for a video template and deletes templates, posting each outcome to its
 * own LiveData as a loading, success, exception or error Resource. loadEditTemplateForm and
 * deleteVideoTemplate both run on the io scheduler and deliver to the companion callbacks on the
 * ui scheduler. Those callbacks report Retrofit failures to the BaseDelegate under a per-call
 * identifier. myVideoTemplate and videoTemplate hold the screen's current selection. Local view
 * counts are read and raised through the data manager's video progress methods.
 */
package app.grow.video

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.grow.videos.GrowVideoTemplateFormModel
import co.classplus.app.data.model.grow.videos.MyVideoTemplateModel
import co.classplus.app.data.model.grow.videos.VideoTemplate
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class VideoTemplateViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    base: BaseDelegate
) : ViewModel(), BottomSheetView {

    // region Properties
    private val formResult = MutableLiveData<Resource<GrowVideoTemplateFormModel>>()
    private val deleteResult = MutableLiveData<Resource<BaseResponseModel>>()
    val baseCallback = base
    var myVideoTemplate: MyVideoTemplateModel? = null
    var videoTemplate: VideoTemplate? = null
    // endregion

    init {
        baseCallback.attachView(this)
    }

    // region Callbacks
    companion object {
        fun onDeleteResponse(viewModel: VideoTemplateViewModel, model: BaseResponseModel) {
            if (model.status == "success") {
                viewModel.deleteResult.postValue(Resource.success(model))
            } else {
                // A non-success status posts an exception with no message, so observers get no
                // text to show for it.
                viewModel.deleteResult.postValue(Resource.createException(Exception()))
            }
        }

        fun onDeleteError(viewModel: VideoTemplateViewModel, e: Throwable) {
            val r = if (e is RetrofitException) e else null
            // On this path the delegate is told before the error resource is posted, which is the
            // reverse of the order in onFormError.
            viewModel.handleError(r, null, "API_DELETE_VIDEO_TEMPLATE")
            viewModel.deleteResult.postValue(
                Resource.createError(
                    RetrofitErrorWrapper(
                        r
                    )
                )
            )
        }

        fun onFormResponse(viewModel: VideoTemplateViewModel, model: GrowVideoTemplateFormModel?) {
            // The model may be null here; a null model and a non-success status both post an
            // exception carrying "Error Occurred".
            if (model != null && model.status == "success") {
                viewModel.formResult.postValue(Resource.success(model))
            } else {
                viewModel.formResult.postValue(Resource.createException(Exception("Error Occurred")))
            }
        }

        fun onFormError(viewModel: VideoTemplateViewModel, e: Throwable) {
            // An empty Bundle is passed to handleError for form failures, while the delete path
            // passes null.
            val b = Bundle()
            val r = if (e is RetrofitException) e else null
            viewModel.formResult.postValue(Resource.createError(RetrofitErrorWrapper(r)))
            viewModel.handleError(r, b, "API_GET_EDIT_TEMPLATE_FORM")
        }
    }
    // endregion

    // region Public Methods
    override fun handleError(e: RetrofitException?, b: Bundle?, identifier: String?) {
        baseCallback.handleError(e, b, identifier)
    }

    override fun checkPermissionsArray(vararg permissions: String?): Array<out rebus.permissionutils.PermissionEnum> {
        return baseCallback.checkPermissionsArray(*permissions)
    }

    override fun isActive(): Boolean {
        return baseCallback.isActive()
    }

    override fun showDialog(alertInfo: Bundle?, identifier: String?) {
        baseCallback.showDialog(alertInfo, identifier)
    }

    fun getFormResult(): LiveData<Resource<GrowVideoTemplateFormModel>> {
        return formResult
    }

    fun getDeleteResult(): LiveData<Resource<BaseResponseModel>> {
        return deleteResult
    }

    fun getViewCount(videoId: String): Int {
        return dataManager.getVideoProgress(videoId)
    }

    fun deleteVideoTemplate(videoId: String) {
        // Loading is posted before the request starts, so observers can show progress ahead of any
        // reply.
        deleteResult.postValue(Resource.loading())
        disposables.add(
            dataManager.deleteMarketingVideo(dataManager.userName, videoId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onDeleteResponse(this, it) },
                    { onDeleteError(this, it) })
        )
    }

    fun loadEditTemplateForm(
        templateId: String,
        themeId: String?,
        teamId: String?
    ) {
        // Posting loading first also replaces any earlier form result held by formResult while the
        // new request runs.
        formResult.postValue(Resource.loading())
        disposables.add(
            dataManager.getVideoTemplate(
                dataManager.userName, templateId, themeId, teamId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onFormResponse(this, it) }, { onFormError(this, it) })
        )
    }

    fun incrementViewCount(videoId: String) {
        // The stored count for this id is raised by exactly one through a read followed by a
        // write.
        dataManager.saveVideoProgress(videoId, dataManager.getVideoProgress(videoId) + 1)
    }
    // endregion
}

/*
 * Loads the user's marketing videos page by page, deletes a video, and keeps a local view count
 * per video. loadVideos requests pageSize items starting at the offset page. onVideosResponse then
 * posts the result, decides whether more pages exist and advances the offset. isLoading is set
 * when a load starts and is cleared by both the response and error callbacks, so a screen can
 * check it to avoid overlapping loads. Deletion posts a loading, success, exception or error
 * resource to deleteResult. View counts are read and written through the data manager's video
 * progress methods, with no network call.
 */
package app.grow.video

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.data.DelegatingApiService
import app.extensions.isGreaterThan
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.grow.videos.MyVideosTemplatesModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MyVideosViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    base: BaseDelegate
) : ViewModel(), BottomSheetView {

    // region Properties
    private val videosResult = MutableLiveData<Resource<MyVideosTemplatesModel>>()
    private val deleteResult = MutableLiveData<Resource<BaseResponseModel>>()
    /**
     * Set true by loadVideos and cleared in both callbacks; a caller that checks it before loading
     * avoids firing a second request for the same offset.
     */
    var isLoading: Boolean = false
    var isMorePages: Boolean = false
    /**
     * Holds an item offset rather than a page number: it moves 0, 20, 40 as full pages arrive.
     */
    private var page = 0
    private val pageSize = 20
    private val baseCallback = base
    // endregion

    init {
        baseCallback.attachView(this)
    }

    // region Callbacks
    companion object {
        fun onDeleteResponse(viewModel: MyVideosViewModel, model: BaseResponseModel) {
            if (model.status == "success") {
                viewModel.deleteResult.postValue(Resource.success(model))
            } else {
                // A non-success status posts an exception with no message, whereas network
                // failures go through onDeleteError.
                viewModel.deleteResult.postValue(Resource.createException(Exception()))
            }
        }

        fun onDeleteError(viewModel: MyVideosViewModel, e: Throwable) {
            val r = if (e is RetrofitException) e else null
            viewModel.handleError(r, null, "API_DELETE_VIDEO_TEMPLATE")
            viewModel.deleteResult.postValue(Resource.createError(RetrofitErrorWrapper(r)))
        }

        fun onVideosResponse(
            toClear: Boolean,
            viewModel: MyVideosViewModel,
            model: MyVideosTemplatesModel
        ) {
            // The clear flag is stamped on the model so the observer can tell whether to replace
            // its list or append to it.
            model.toClear = toClear
            val result = model.list?.myVideosList
            if (!result.isNullOrEmpty()) {
                viewModel.videosResult.postValue(Resource.success(model))
                // A short page ends paging, for example 12 items against a pageSize of 20; a full
                // page of 20 keeps isMorePages true and moves page from 0 to 20 for the next
                // request.
                if (viewModel.pageSize.isGreaterThan(result.size)) {
                    viewModel.isMorePages = false
                } else {
                    viewModel.isMorePages = true
                    viewModel.page += viewModel.pageSize
                }
            } else {
                viewModel.isMorePages = false
                // A missing or empty list is posted as an error with null rather than as an empty
                // success, so observers must treat it as the end of the data.
                viewModel.videosResult.postValue(Resource.createError(null))
            }
            viewModel.isLoading = false
        }

        fun onVideosError(viewModel: MyVideosViewModel, e: Throwable) {
            val r = if (e is RetrofitException) e else null
            // isLoading is cleared on failure too, so a retry can run; page and isMorePages stay
            // as they were, so the retry asks for the same offset.
            viewModel.isLoading = false
            viewModel.videosResult.postValue(Resource.createError(RetrofitErrorWrapper(r)))
            viewModel.handleError(r, null, "API_MY_VIDEOS_TEMPLATE")
        }
    }
    // endregion

    // region Public Methods
    override fun handleError(e: RetrofitException?, b: Bundle?, identifier: String?) {
        baseCallback.handleError(e, b, identifier)
    }

    override fun getUser(): UserBaseModel? {
        return baseCallback.getUser()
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

    fun getVideosResult(): LiveData<Resource<MyVideosTemplatesModel>> {
        return videosResult
    }

    fun getDeleteResult(): LiveData<Resource<BaseResponseModel>> {
        return deleteResult
    }

    fun getViewCount(videoId: String): Int {
        return dataManager.getVideoProgress(videoId)
    }

    fun resetPaging() {
        page = 0
        // Setting isMorePages to true means the first page is assumed to exist until a response
        // says otherwise.
        isMorePages = true
    }

    fun loadVideos(clearPrevious: Boolean) {
        isLoading = true
        // The reset happens before the request is built, so a clearing load always asks for offset
        // 0.
        if (clearPrevious) resetPaging()
        videosResult.postValue(Resource.loading())
        disposables.add(
            dataManager.getMarketingVideos(dataManager.userName, pageSize, page)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onVideosResponse(clearPrevious, this, it) },
                    { onVideosError(this, it) })
        )
    }

    fun deleteVideoTemplate(videoId: String) {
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

    fun incrementViewCount(videoId: String) {
        // This is a read-then-write of the stored count, raising it by exactly one for the given
        // id.
        dataManager.saveVideoProgress(videoId, dataManager.getVideoProgress(videoId) + 1)
    }
    // endregion
}

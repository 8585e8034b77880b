/*
 * Loads one page of folders at a time for the folder picker and publishes each request as a
 * loading, success or error Resource through the folders LiveData. pageOffset, hasMore and
 * isLoading carry the paging state between calls and are read by the fragment's scroll listener. A
 * reset call rewinds the offset before the request is built, so a new search or a first load
 * starts at offset 0.
 */
package app.folder.selection

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import schedulers.SchedulerProvider
import co.classplus.app.data.model.liveClasses.GlobalFolderDataModel
import co.classplus.app.data.model.liveClasses.GlobalFolderListResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class GlobalFolderViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseViewModel: BaseDelegate,
    application: Application
) : ViewModel(), BottomSheetView by baseViewModel {

    private val foldersLiveData = androidx.lifecycle.MutableLiveData<Resource<GlobalFolderDataModel>>()
    val folders: LiveData<Resource<GlobalFolderDataModel>> = foldersLiveData

    private var pageOffset = 0
    private var pageSize = 20
    var hasMore = true
    /**
     * True from the start of fetchFolders until either the success or the error handler runs.
     */
    var isLoading = false

    var searchQuery: String? = null
        set

    fun resetPaging() {
        pageOffset = 0
        hasMore = true
    }

    fun fetchFolders(reset: Boolean, courseIds: ArrayList<Int>, parentFolderId: Int?, search: String?) {
        foldersLiveData.postValue(Resource.loading())
        isLoading = true
        if (reset) resetPaging()
        // Course ids are sent as their list text without spaces, for example [3, 7] becomes
        // "[3,7]". pageOffset is read here, after any reset.
        compositeDisposable.add(
            dataManager.getGlobalFolderList(
                dataManager.userName,
                courseIds.toString().replace(" ", ""),
                parentFolderId,
                search,
                pageSize,
                pageOffset
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { body: GlobalFolderListResponseModel ->
                    isLoading = false
                    // When the response has no data, nothing is posted and the paging state is
                    // left unchanged.
                    body.data?.let { data ->
                        foldersLiveData.postValue(Resource.success(data))

                        val folders = data.folderDetailsResult
                        // A short page ends paging. For example, a first page of 20 moves the
                        // offset to 20 and keeps hasMore true; a following page of 5 sets hasMore
                        // to false and leaves the offset at 20.
                        if ((folders?.size ?: 0) < pageSize) {
                            hasMore = false
                        } else {
                            hasMore = true
                            pageOffset += pageSize
                        }
                    }
                },
                { throwable: Throwable ->
                    isLoading = false
                    // Errors that are not a RetrofitException reach the wrapper as null through
                    // the safe cast.
                    foldersLiveData.postValue(
                        Resource.createError(
                            RetrofitErrorWrapper(throwable as? RetrofitException)
                        )
                    )
                }
            )
        )
    }


    /**
     * Both overrides forward to the delegate that also backs the BottomSheetView interface.
     */
    override fun handleError(error: RetrofitException?, callback: Bundle?, url: String?) {
        baseViewModel.handleError(error, callback, url)
    }

    override fun showDialog(callback: Bundle?, url: String?) {
        baseViewModel.showDialog(callback, url)
    }

}

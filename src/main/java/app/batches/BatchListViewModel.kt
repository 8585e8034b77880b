/*
 * Holds the batch list screen's state as LiveData: a paged batch list and a flag for whether the
 * top-level folder has any content. fetchBatches posts loading, requests one page from the stored
 * offset, then posts either success with the page and the refresh flag, or an error. Calls such as
 * isPermissionGranted, isTutor and handleError are BottomSheetView members delegated to base,
 * which receives this instance in init. On a failed fetch, the arguments are packed into a Bundle
 * so showDialog can repeat the same request.
 */
package app.batches

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import schedulers.SchedulerProvider
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.classplus.app.data.model.freeresources.MultilevelFolderResponse
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/*
    - BatchListViewModel loads the batch list and folder info from the API and exposes them as LiveData
    - BottomSheetView calls are delegated to base
*/
class BatchListViewModel @Inject constructor(
        private val dataManager: DelegatingApiService,
        private val compositeDisposable: CompositeDisposable,
        private val schedulerProvider: SchedulerProvider,
        private val base: BaseDelegate
) : ViewModel(), BottomSheetView by base {

    private var offset: Int = 0
    private var hasNextPage: Boolean = false
    private var isLoading: Boolean = false
    /**
     * The Boolean in the Pair carries the refresh flag beside the page, so the observer can tell a
     * first page from an appended one.
     */
    private val _batchesLiveData = MutableLiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew, Boolean>>>()
    private val _folderExistsLiveData = MutableLiveData<Resource<Boolean>>()

    val batchesLiveData: LiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew, Boolean>>>
        get() = _batchesLiveData

    val folderExistsLiveData: LiveData<Resource<Boolean>> get() = _folderExistsLiveData

    companion object {
        private const val PAGE_SIZE = 30
    }

    init {
        // Done in the constructor, so base holds this view before any fetch or error handling
        // runs.
        base.attachView(this)
    }

    fun hasNextPage(): Boolean {
        return hasNextPage
    }

    fun isLoading(): Boolean {
        return isLoading
    }

    /** A guest session (the guest login), which sees the login prompt instead of batches. */
    fun isGuestUser(): Boolean = isPermissionGranted()

    fun isHelpVideoAllowed(): Boolean = isActive()

    fun canAddBatch(): Boolean = isTutor()

    /** Creating a batch is a pro-plan feature. */
    fun hasProPlan(): Boolean = dataManager.isPremiumUser()

    /** A guest's state: whether the org's study material has anything to open. */
    fun refreshUserState() = checkFolders()

    fun resetPagination() {
        offset = 0
        hasNextPage = true
    }

    fun checkFolders() {
        // Always ends in success. It is true when the folder has at least one subfolder or
        // attachment, and false both for an empty folder and for any failure.
        _folderExistsLiveData.postValue(Resource.loading())
        // Queries folder 0 with batchFreeResource and batchId 0, sorted by CREATED_AT, one page of
        // 30 from offset 0.
        compositeDisposable.add(
            dataManager.postFolder(
                dataManager.userName, 0, buildQueryParams(
                    0, 0, null, null, AppConstants.SortBy.CREATED_AT.value, PAGE_SIZE, 0
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: MultilevelFolderResponse ->
                    val foldersCount =
                            response.multilevelFolder.foldersCount
                    val attachmentsCount =
                            response.multilevelFolder.attachmentsCount
                    _folderExistsLiveData.postValue(Resource.success(foldersCount > 0 || attachmentsCount > 0))
                }) { _: Throwable? ->
                    _folderExistsLiveData.postValue(Resource.success(false))
                }
        )
    }

    fun fetchBatches(refresh: Boolean, search: String?, sortType: String?, parameterI: Int) {
        _batchesLiveData.postValue(Resource.loading())
        if (isPermissionGranted()) {
            return
        }
        if (refresh) {
            resetPagination()
        }
        isLoading = true
        compositeDisposable.add(dataManager.getBatchesListing(
                dataManager.userName,
                PAGE_SIZE, offset, search, sortType, null, parameterI
        ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({ model ->
            model.totalBatches?.batchList?.let { batchList ->
                if (batchList.size < PAGE_SIZE) {
                    // A short page, say 12 items, ends paging and leaves offset as it is. A full
                    // page of 30 moves offset from 0 to 30.
                    hasNextPage = false
                } else {
                    hasNextPage = true
                    offset += PAGE_SIZE
                }
            }
            isLoading = false
            if (model.totalBatches != null) {
                _batchesLiveData.postValue(Resource.success(
                        Pair(
                                model.totalBatches, refresh
                        )
                ))
            } else {
                // A response without totalBatches becomes an error carrying the generic
                // error_occurred text.
                _batchesLiveData.postValue(
                        Resource.createError(Error(ClassplusApplication.context.getString(R.string.error_occurred))))
            }
        }) { throwable: Throwable? ->
            _batchesLiveData.postValue(Resource.createError(null))
            // These keys are the ones showDialog reads back, so both places must change together.
            val bundle = Bundle()
            bundle.putString("Sort_Type", sortType)
            bundle.putBoolean("To_Clear", refresh)
            bundle.putString("Search", search)
            bundle.putInt("Parameter_i", parameterI)
            handleError(
                    if (throwable is RetrofitException) throwable else null,
                    bundle, "Batch_List_API"
            )
        })
    }


    /**
     * Only the Batch_List_API tag with a non-null Bundle triggers the retry, since String?.equals
     * returns false for a null tag. A missing Parameter_i reads as 0.
     */
    override fun showDialog(bundle: Bundle?, apiTag: String?) {
        if (apiTag.equals("Batch_List_API") && bundle != null) {
            fetchBatches(
                    bundle.getBoolean("To_Clear"), bundle.getString("Search"),
                    bundle.getString("Sort_Type"), bundle.getInt("Parameter_i", 0)
            )
        }
    }

    /**
     * Gson stores each null argument as a JSON null rather than leaving the key out, so all seven
     * keys are always present in the object.
     */
    private fun buildQueryParams(
            batchFreeResource: Int?,
            batchId: Int?,
            tags: String?,
            search: String?,
            sortBy: String?,
            limit: Int?,
            offset: Int?
    ): JsonObject {
        val queryParameters = JsonObject()
        queryParameters.addProperty("batchFreeResource", batchFreeResource)
        queryParameters.addProperty("batchId", batchId)
        queryParameters.addProperty("tags", tags)
        queryParameters.addProperty("search", search)
        queryParameters.addProperty("sortBy", sortBy)
        queryParameters.addProperty("limit", limit)
        queryParameters.addProperty("offset", offset)
        return queryParameters
    }

}

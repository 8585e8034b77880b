/*
 * Loads a batch's homework page by page and publishes each load's state (loading, success or
 * error) through one LiveData. The screen sets the batch id and search text first, then calls
 * fetchHomeworks. Each successful page moves offset and hasMore forward, and resetPaging sets them
 * back to the start. Error handling goes to the injected BaseDelegate, and a retry tagged
 * API_HOMEWORKS runs the fetch again. All requests sit in one CompositeDisposable, which is
 * cleared when the view model is cleared.
 */
package homework.ui

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.homework.HomeworkListModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * The batch's homework tab: the homework list twenty a page, searched by topic, and what the
 * signed-in user may do with it (a tutor who owns the batch, or a co-owner with the permission).
 */
class HomeworkViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate
) : ViewModel(), BottomSheetView by base {

    /**
     * Registers this view model with the delegate, which also serves the BottomSheetView calls
     * that are not overridden here.
     */
    init {
        base.attachView(this)
    }

    private val homeworksLiveData = MutableLiveData<Resource<HomeworkListModel.HomeworkListData>>()

    private var batchCode: String? = null
    /**
     * Stays -1 until the screen sets a batch, and is sent as is, so set it before calling
     * fetchHomeworks.
     */
    private var batchId = -1
    private var coownerSettings: BatchCoownerSettings? = null
    private var searchText: String? = null

    private val pageSize = 20
    /**
     * offset counts the homework rows already received and is sent with each request. hasMore
     * turns false after a short page. loading is true from the start of a request until it
     * succeeds or fails.
     */
    private var offset = 0
    private var loading = false
    private var hasMore = true

    fun getHomeworksLiveData(): LiveData<Resource<HomeworkListModel.HomeworkListData>> = homeworksLiveData

    fun getBatchCode(): String? = batchCode

    fun setBatchCode(batchCode: String?) {
        this.batchCode = batchCode
    }

    fun getBatchId(): Int = batchId

    fun setBatchId(batchId: Int) {
        this.batchId = batchId
    }

    fun getCoownerSettings(): BatchCoownerSettings? = coownerSettings

    fun setCoownerSettings(coownerSettings: BatchCoownerSettings?) {
        this.coownerSettings = coownerSettings
    }

    fun getSearchText(): String? = searchText

    fun setSearchText(searchText: String?) {
        this.searchText = searchText
    }

    fun isLoading(): Boolean = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun hasMoreItems(): Boolean = hasMore

    /** The next fetch starts again from the first page. */
    fun resetPaging() {
        offset = 0
        hasMore = true
    }

    /**
     * Falls back to an empty UserBaseModel, so callers never get null.
     */
    fun getLoggedInUser(): UserBaseModel = base.getUser() ?: UserBaseModel()

    /**
     * True only when the given owner id equals the signed-in user's id.
     */
    fun isBatchOwner(batchOwnerId: Int): Boolean = batchOwnerId == dataManager.getCurrentUserId()

    /**
     * Fetches the next page: a tutor gets the batch's homework, a student or parent their own. A
     * blank search is sent as none.
     */
    fun fetchHomeworks() {
        // Marks the fetch as running and publishes Resource.loading() before the request is built,
        // so isLoading() reports it at once.
        loading = true
        homeworksLiveData.value = Resource.loading()
        val search = if (searchText.isNullOrBlank()) null else searchText
        val request = if (isTutor()) {
            dataManager.getHomeworks(dataManager.getUserName(), batchId, pageSize, offset, search)
        } else {
            // For a parent, the current user id goes in the last argument; a student sends null
            // there.
            dataManager.getStudentHomeworks(dataManager.getUserName(), batchId, pageSize, offset, search,
                if (isParent()) dataManager.getCurrentUserId() else null)
        }
        compositeDisposable.add(
            request.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    loading = false
                    val data = response.data
                    // A response without data counts as an error with HOMEWORK_DATA_ERROR. offset
                    // and hasMore stay unchanged, so the same page can be requested again.
                    if (data == null) {
                        homeworksLiveData.value = Resource.createError(Error(HOMEWORK_DATA_ERROR))
                        return@subscribe
                    }
                    // A short page is the last one.
                    hasMore = data.homework.size >= pageSize
                    // Example with pageSize 20 and pages of 20 rows, then 7: offset goes 0, 20,
                    // 27, and hasMore stays true after the first page and turns false after the
                    // second.
                    offset += data.homework.size
                    homeworksLiveData.value = Resource.success(data)
                }, { throwable ->
                    loading = false
                    // The message is published first, then the delegate handles the error. A
                    // throwable that is not a RetrofitException reaches it as null, and the
                    // API_HOMEWORKS tag lets a retry be matched.
                    homeworksLiveData.value = Resource.createError(Error(throwable.message))
                    handleError(throwable as? RetrofitException, Bundle(), API_HOMEWORKS)
                })
        )
    }

    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(error, bundle, tag)
    }

    /** The user asked to repeat the failed fetch. */
    override fun showDialog(bundle: Bundle?, tag: String?) {
        // Any other tag is ignored.
        if (tag == API_HOMEWORKS) fetchHomeworks()
    }

    override fun onCleared() {
        // Disposes pending requests, so no callback writes to the LiveData after the view model is
        // gone.
        compositeDisposable.clear()
        super.onCleared()
    }

    companion object {
        const val HOMEWORK_DATA_ERROR = "HOMEWORK_DATA_ERROR"
        const val API_HOMEWORKS = "API_HOMEWORKS"
    }
}

/*
 * Loads shareable tests and folders one page at a time, from either the child-folder endpoint or
 * the shareable-list endpoint, and posts each page to its own LiveData. Both loaders share offset,
 * isLoading and isHasMore, which a list screen can read to decide when to ask for the next page.
 * The caller sets searchText and filter before a load. A load with reset starts again at offset 0;
 * otherwise it continues from the offset left by the previous full page.
 */
package app.di.feature

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import schedulers.SchedulerProvider
import co.classplus.app.data.model.freeresources.TestFolderListItem
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TestFolderListViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate,
    application: Application
) : ViewModel(), BottomSheetView by base {

    /**
     * Index of the next item to fetch; it moves forward by pageSize only after a full page
     * arrives.
     */
    var offset = 0
    private var pageSize = 20
    var searchText: String? = null
    var isLoading = false
    var isHasMore = false
    private val diyBatchLiveData: MutableLiveData<Resource<ArrayList<TestFolderListItem>>> =
        MutableLiveData()
    private val testListLiveData: MutableLiveData<Resource<ArrayList<TestFolderListItem>>> =
        MutableLiveData()
    var filter: String? = null

    companion object {
        const val ONE: Int = 1
    }


    init {
        base.attachView(this)
    }

    fun getDiyBatchLiveData(): LiveData<Resource<ArrayList<TestFolderListItem>>> {
        return diyBatchLiveData
    }

    fun getTestListLiveData(): LiveData<Resource<ArrayList<TestFolderListItem>>> {
        return testListLiveData
    }

    /**
     * isHasMore is set true so that the first page counts as available before any result arrives.
     */
    fun resetPaging() {
        offset = 0
        isHasMore = true
    }

    /**
     * The loading state and isLoading are set before the request, and the reset is applied before
     * offset is read into it.
     */
    fun loadDiyBatchTests(reset: Boolean) {
        diyBatchLiveData.postValue(Resource.loading())
        isLoading = true
        if (reset) resetPaging()
        compositeDisposable.add(
            dataManager.getDiyChildFolders(
                dataManager.getUserName(),
                searchText ?: "",
                pageSize,
                offset,
                filter,
                ONE
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { model ->
                        isLoading = false
                        // With pageSize 20, a page of 20 from offset 0 leaves offset at 20 and
                        // isHasMore true. A following page of 7 sets isHasMore false and keeps
                        // offset at 20. A null list changes neither value.
                        model.responseData?.testFolderList?.let { list ->
                            if (list.size >= pageSize) {
                                isHasMore = true
                                offset += pageSize
                            } else {
                                isHasMore = false
                            }
                        }
                        // With no list in the response nothing is posted here, so observers are
                        // left on the loading state.
                        model.responseData?.testFolderList?.let {
                            diyBatchLiveData.postValue(Resource.success(it))
                        }
                    }, { error ->
                        isLoading = false
                        diyBatchLiveData.postValue(Resource.createError(null))
                        handleError(error as RetrofitException, null, "IMPORT_DIY_BATCH_TEST_API")
                    }
                )
        )
    }

    /**
     * Uses the same paging as loadDiyBatchTests but without the trailing ONE argument. Because
     * both share offset, calling one after the other without reset carries one's offset into the
     * other's request.
     */
    fun loadTestList(reset: Boolean) {
        testListLiveData.postValue(Resource.loading())
        isLoading = true
        if (reset) resetPaging()
        compositeDisposable.add(
            dataManager.getShareableList(
                dataManager.getUserName(),
                searchText ?: "",
                pageSize,
                offset,
                filter
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { model ->
                        isLoading = false
                        model.responseData?.testFolderList?.let { list ->
                            if (list.size >= pageSize) {
                                isHasMore = true
                                offset += pageSize
                            } else {
                                isHasMore = false
                            }
                        }
                        model.responseData?.testFolderList?.let {
                            testListLiveData.postValue(Resource.success(it))
                        }

                    }, { error ->
                        isLoading = false
                        testListLiveData.postValue(Resource.createError(null))
                        handleError(error as RetrofitException, null, "IMPORT_TEST_LIST_API")
                    }
                )
        )
    }

}

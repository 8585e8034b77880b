/*
 * Loads paged lists of free tests for students or tutors, deletes tests and folders, fetches share
 * links and debounces search text, exposing each result through its own LiveData. Each public
 * request first posts a loading Resource, then runs a dataManager call on the io scheduler and
 * observes it on the ui scheduler, where a success or error handler posts the result. Errors are
 * passed to the base delegate along with an API-name key and a Bundle holding the needed id, and
 * showDialog uses that key to send the same request again. Both listing calls share categoryId,
 * sortKey, searchQuery and the pagination counters, so resetPagination should run before a fresh
 * listing.
 */
package freetest

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.freeresources.FreeTestResponseModel
import co.classplus.app.data.model.freeresources.ResponseData
import co.classplus.app.data.model.student.TestLinkModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import schedulers.SchedulerProvider
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Attaches itself to the base delegate and starts the search subscription at construction, so both
 * are in place before any request is made.
 */
class FreeTestViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate
) : ViewModel(),
    BottomSheetView {
    private var categoryId: String? = null
    private var sortKey: String? = null
    private var searchQuery: String? = null
    /**
     * Page length sent with every listing request; resetPagination sets it back to 20.
     */
    private var pageSize = 20
    /**
     * Offset of the next page to request; it moves forward only after a full page arrives, e.g. 0,
     * then 20, then 40.
     */
    private var pageOffset = 0
    /**
     * True only when the last listing returned at least pageSize folders.
     */
    private var hasMorePages = false
    private var isRefreshing = false
    /**
     * Callers push raw search text here; the stream is first read in init by observeSearch.
     */
    val publisher: PublishSubject<String> by lazy { PublishSubject.create<String>() }
    private val studentListResult = MutableLiveData<Resource<ResponseData>>()
    private val tutorListResult = MutableLiveData<Resource<ResponseData>>()
    private val deleteTestResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val deleteFolderResult = MutableLiveData<Resource<BaseResponseModel>>()
    /**
     * Emits true once a debounced query has been stored; no listing is fetched from here.
     */
    private val searchTrigger = MutableLiveData<Boolean>()
    private val shareTestLink = MutableLiveData<Resource<String>>()


    init {
        // Registers this object with the delegate that handleError forwards to.
        this.base.attachView(this)
        // Subscribing in init keeps search handling active for the ViewModel's whole lifetime, and
        // the subscription is held in compositeDisposable.
        this.observeSearch()
    }

    fun getCategoryId(): String? {
        return categoryId
    }

    fun setCategoryId(categoryId: String?) {
        this.categoryId = categoryId
    }

    fun hasMorePagesFlag(): Boolean = hasMorePages

    fun setSortKey(sortKey: String?) {
        this.sortKey = sortKey
    }

    fun getSearchQuery(): String? {
        return searchQuery
    }

    fun getStudentListResult(): LiveData<Resource<ResponseData>> = studentListResult

    fun getTutorListResult(): LiveData<Resource<ResponseData>> = tutorListResult

    fun getDeleteTestResult(): LiveData<Resource<BaseResponseModel>> = deleteTestResult

    fun getDeleteFolderResult(): LiveData<Resource<BaseResponseModel>> = deleteFolderResult


    fun getSearchTrigger(): LiveData<Boolean> = searchTrigger


    fun getShareTestLink(): LiveData<Resource<String>> = shareTestLink

    fun isRefreshingFlag(): Boolean = isRefreshing

    /**
     * Sends the current category, org id, page, query and sort key; pageOffset is read when the
     * call is built and is changed only by the success handler.
     */
    fun fetchStudentList() {
        studentListResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getStudentFreeTests(
                dataManager.getAuthToken(),
                categoryId,
                dataManager.getOrgId(),
                pageSize,
                pageOffset,
                searchQuery,
                sortKey
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onStudentListSuccess(response) },
                    { throwable -> onStudentListError(throwable) }
                )
        )
    }

    /**
     * Same as the student listing but without the org id; it uses the same shared offset, so
     * switching between the two lists needs resetPagination.
     */
    fun fetchTutorList() {
        tutorListResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getTutorFreeTests(
                dataManager.getAuthToken(),
                categoryId,
                pageSize,
                pageOffset,
                searchQuery,
                sortKey
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onTutorListSuccess(response) },
                    { throwable -> onTutorListError(throwable) }
                )
        )
    }

    /**
     * With pageSize 20, a page of 20 folders sets hasMorePages and moves the offset from 0 to 20,
     * while 7 folders clears hasMorePages and leaves the offset as it is. A null folder list
     * leaves both unchanged, and null responseData posts nothing, so observers keep the loading
     * state.
     */
    private fun onStudentListSuccess(response: FreeTestResponseModel) {
        val folderList = response.responseData?.testFolderList
        if (folderList != null) {
            if (folderList.size >= pageSize) {
                hasMorePages = true
                pageOffset += pageSize
            } else {
                hasMorePages = false
            }
        }
        response.responseData?.let { responseData ->
            studentListResult.postValue(Resource.success(responseData))
        }

    }

    /**
     * Posts an error with no payload; a throwable that is not a RetrofitException reaches
     * handleError as null.
     */
    private fun onStudentListError(throwable: Throwable) {
        studentListResult.postValue(Resource.createError(null))
        handleError(throwable as? RetrofitException, null, API_LISTING_STUDENT)
    }

    /**
     * Same paging rule as the student handler, applied to the shared counters.
     */
    private fun onTutorListSuccess(response: FreeTestResponseModel) {
        val folderList = response.responseData?.testFolderList
        if (folderList != null) {
            if (folderList.size >= pageSize) {
                hasMorePages = true
                pageOffset += pageSize
            } else {
                hasMorePages = false
            }
        }
        response.responseData?.let { responseData ->
            tutorListResult.postValue(Resource.success(responseData))
        }

    }

    /**
     * The API key lets showDialog repeat fetchTutorList.
     */
    private fun onTutorListError(throwable: Throwable) {
        tutorListResult.postValue(Resource.createError(null))
        handleError(throwable as? RetrofitException, null, API_LISTING_TUTOR)
    }

    /**
     * Returns to the first page so the next fetch starts at offset 0 with the default page size.
     */
    fun resetPagination() {
        pageOffset = 0
        pageSize = 20
        hasMorePages = false
        isRefreshing = false
    }

    /**
     * Debounce lets through only the last text after 750 ms without new input, so typing "ab" then
     * "abc" within that time emits only "abc".
     */
    private fun observeSearch() {
        // Search text is debounced before it triggers a new listing request
        compositeDisposable.add(
            publisher
                .debounce(750, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response -> onSearchQueryChanged(response) }, Throwable::printStackTrace))
    }

    /**
     * Only stores the query and signals; pagination is not reset and no request is sent here.
     */
    private fun onSearchQueryChanged(searchQuery: String) {
        this.searchQuery = searchQuery
        searchTrigger.postValue(true)
    }

    /**
     * Body for removeTest: a single isRemoved property set to true.
     */
    fun buildDeleteTestBody(): JsonObject {
        val rootObject = JsonObject()
        rootObject.addProperty("isRemoved", true)
        return rootObject
    }

    /**
     * Produces a body like {"folderIds":["f1"]}; with Gson, a null id becomes a JSON null entry in
     * the array.
     */
    fun buildDeleteFolderBody(folderId: String?): JsonObject {
        val rootObject = JsonObject()
        val folderIdsArray = JsonArray()
        folderIdsArray.add(folderId)
        rootObject.add("folderIds", folderIdsArray)
        return rootObject
    }

    /**
     * The same testId is passed to the error handler so a retry can resend it.
     */
    fun deleteTest(testId: String?) {
        deleteTestResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.removeTest(
                dataManager.getAuthToken(),
                testId,
                buildDeleteTestBody()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> onDeleteTestSuccess(response) },
                    { throwable -> onDeleteTestError(testId, throwable) }
                )
        )
    }

    /**
     * Deletes one folder by wrapping its id in the folderIds array.
     */
    fun deleteFolder(folderId: String) {
        deleteFolderResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.deleteTestFolders(
                dataManager.getAuthToken(),
                buildDeleteFolderBody(folderId)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> onDeleteFolderSuccess(response) },
                    { throwable -> onDeleteFolderError(folderId, throwable) }
                )
        )
    }

    private fun onDeleteTestSuccess(response: BaseResponseModel) {
        deleteTestResult.postValue(Resource.success(response))
    }

    /**
     * The Bundle carries the test id under the key that showDialog reads back.
     */
    private fun onDeleteTestError(testId: String?, throwable: Throwable) {
        deleteTestResult.postValue(Resource.createError(null))
        val bundle = Bundle()
        bundle.putString(BUNDLE_DELETE_TEST_ID, testId)
        handleError(
            throwable as? RetrofitException,
            bundle,
            API_DELETE_TEST
        )
    }

    private fun onDeleteFolderSuccess(response: BaseResponseModel) {
        deleteFolderResult.postValue(Resource.success(response))
    }

    /**
     * Saves the folder id for showDialog, which resends the delete only if the id is present.
     */
    private fun onDeleteFolderError(folderId: String, throwable: Throwable) {
        deleteFolderResult.postValue(Resource.createError(null))
        val bundle = Bundle().apply {
            putString(BUNDLE_DELETE_FOLDER_ID, folderId)
        }
        handleError(
            throwable as? RetrofitException,
            bundle,
            API_DELETE_FOLDER
        )
    }

    /**
     * Requests the share link for one test within the current org.
     */
    fun shareTest(sharedTestId: String) {
        shareTestLink.postValue(Resource.loading())
        compositeDisposable.add(dataManager.getSharedTestLink(dataManager.getAuthToken(), sharedTestId, dataManager.getOrgId())
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe(
                { response -> onShareTestSuccess(response) },
                { throwable -> onShareTestError(sharedTestId, throwable) }
            ))
    }

    /**
     * Only the link's URL string is posted to observers, not the whole model.
     */
    private fun onShareTestSuccess(response: TestLinkModel) {
        val url = response.testLink.url
        val viewResponseData = Resource.success(url)
        shareTestLink.postValue(viewResponseData)
    }

    /**
     * A retry under API_ATTEMPT needs this Bundle, since showDialog skips the request when the id
     * is missing.
     */
    private fun onShareTestError(sharedTestId: String, throwable: Throwable) {
        shareTestLink.postValue(Resource.createError(null))
        val bundle = Bundle()
        bundle.putString(BUNDLE_SHARED_TEST_ID, sharedTestId)
        handleError(
            throwable as? RetrofitException,
            bundle,
            API_ATTEMPT
        )
    }

    override fun isVerified(): Boolean {
        return this.base.isVerified()
    }

    override fun getUser(): UserBaseModel? {
        return this.base.getUser()
    }

    override fun isMobileVerified(): Boolean {
        return this.base.isMobileVerified()
    }

    override fun isActive(): Boolean {
        return this.base.isActive()
    }

    override fun isSignedIn(): Boolean {
        return this.base.isSignedIn()
    }

    /**
     * All error reporting is handled by the base delegate; this class adds only the Bundle and the
     * API key.
     */
    override fun handleError(ex: RetrofitException?, data: Bundle?, apiName: String?) {
        this.base.handleError(ex, data, apiName)
    }

    // Repeats the request that failed, identified by apiName
    override fun showDialog(data: Bundle?, apiName: String?) {
        // A null apiName does nothing. A listing retry uses the current offset and filters, a
        // test-delete retry can pass a null id, and share and folder retries run only when their
        // id is in the Bundle.
        when (apiName) {
            null -> Unit

            API_LISTING_TUTOR -> fetchTutorList()
            API_DELETE_TEST -> {
                deleteTest(data?.getString(BUNDLE_DELETE_TEST_ID))
            }
            API_ATTEMPT -> {
                val sharedTestId = data?.getString(BUNDLE_SHARED_TEST_ID)
                if (sharedTestId != null) {
                    shareTest(sharedTestId)
                }
            }
            API_LISTING_STUDENT ->
                fetchStudentList()

            API_DELETE_FOLDER ->
                data?.getString(BUNDLE_DELETE_FOLDER_ID)?.let { deleteFolder(it) }
        }
    }

    /**
     * Each API name is paired with the Bundle key its error handler writes, and showDialog must
     * read the same strings for a retry to find its id.
     */
    companion object {
        private const val API_LISTING_STUDENT = "LISTING_API_STUDENT"
        private const val API_LISTING_TUTOR = "LISTING_API_TUTOR"
        private const val API_DELETE_TEST = "DELETE_API_TEST"
        private const val API_DELETE_FOLDER = "DELETE_API_FOLDER"
        private const val API_ATTEMPT = "ATTEMPT_API"
        private const val BUNDLE_DELETE_TEST_ID = "DELETE_TEST_ID"
        private const val BUNDLE_DELETE_FOLDER_ID = "DELETE_FOLDER_ID"
        private const val BUNDLE_SHARED_TEST_ID = "SHARED_TEST_ID"
    }

}

/*
 * Backs a screen that lists resource folders and videos, either a user's free resources or a
 * batch's materials, along with the rename, delete, hide and tag actions on them. Each network
 * call posts a loading state to one of the LiveData fields, runs on the IO scheduler and posts
 * success or error on the UI scheduler. Errors also go to handleError with a tag and a Bundle of
 * the call's arguments, and showDialog replays the call that the tag names. The list fetches share
 * paging state (offset, pageSize, hasMore) and filter state (tags, sortBy, searchQuery), which
 * buildListBody turns into the request body. The isCoowner flag chooses between free-resource and
 * batch endpoints, and search text reaches searchChangedLiveData through the debounced
 * searchPublisher.
 */
package app.application

import android.app.Application
import android.os.Bundle
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.payload.BatchCodeChangedEvent
import app.extensions.base64Encode
import app.extensions.isNonEmptyString
import app.extensions.isValidInteger
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import schedulers.SchedulerProvider
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.freeresources.TagsListModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.resources.FreeResourceV2ApiModel
import co.classplus.app.data.model.resources.ResourceRenameModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.ui.common.appSharing.data.AppSharingData
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.StringUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rebus.permissionutils.PermissionEnum

/**
 * BottomSheetView is delegated to base, but showDialog, handleError and the account queries are
 * overridden explicitly. Every Rx subscription created here is added to the injected
 * compositeDisposable.
 */
class ResourcesViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable, private val schedulerProvider: SchedulerProvider, private val base: BaseDelegate,
    private val application: Application,
) : ViewModel(), BottomSheetView by base {


    /**
     * The folder whose contents the list fetches request. It is sent with every list call.
     */
    var parentFolderId: Int = 0
    /**
     * Index of the next item to request. The fetches advance it by pageSize only after a full
     * page, and reset puts it back to 0.
     */
    private var offset: Int = 0
    /**
     * This is both the limit sent to the server and the threshold for hasMore. A reply with fewer
     * folders plus videos than this ends paging.
     */
    private var pageSize: Int = 20
    var hasMore: Boolean = false
    /**
     * Each fetch callback clears this on success and on error. Nothing in this class sets it to
     * true.
     */
    var isLoading: Boolean = false
    var sortBy: String? = null
    /**
     * Supplies batchCode to the batch endpoints. When it is null, a null batchCode is passed on.
     * onBatchEventChanged overwrites its batchCode in place.
     */
    var batch: BatchBaseModel? = null
    /**
     * The tag list with per-tag selection. buildTagsParam reads the selected ids from it, and
     * mergeSelectedTags replaces it with the server's list while keeping selections.
     */
    var tags: ArrayList<NameId> = arrayListOf()
    /**
     * Chooses between free-resource and batch behaviour in fetchTags, fetchFreeResources,
     * deleteResources and onBatchEventChanged.
     */
    private var isCoowner: Boolean = false
    var coownerSettings: BatchCoownerSettings? = null
    /**
     * Backs both isEnabled() and the isFilterVisible property.
     */
    private var isEnabled: Boolean = true
    /**
     * Created on first access. observeSearch in init touches it, so it exists from construction
     * onward.
     */
    val searchPublisher: PublishSubject<String> by lazy { PublishSubject.create<String>() }
    /**
     * Written only by onSearchQueryChanged after the debounce. It is sent as search only when it
     * is non-empty.
     */
    var searchQuery: String? = null
    /**
     * Filled from shareabilityDialogData by the free and student fetches. fetchBatchResources
     * leaves it unchanged.
     */
    var sharingData: AppSharingData? = null
    /**
     * Shared by all three list fetches, so one observer sees a single stream of loading, success
     * and error states, whichever endpoint produced them.
     */
    val freeResourcesLiveData = MutableLiveData<Resource<FreeResourceV2ApiModel>>()
    /**
     * Carries only deleteResources outcomes.
     */
    val responseLiveData = MutableLiveData<Resource<BaseResponseModel>>()
    /**
     * Receives true after each debounced query. Nothing in this class posts false.
     */
    val searchChangedLiveData = MutableLiveData<Boolean>()
    /**
     * Shared by both rename methods.
     */
    val renameLiveData = MutableLiveData<Resource<ResourceRenameModel>>()
    val tagsLiveData = MutableLiveData<Resource<ArrayList<NameId>>>()
    val toggleLiveData = MutableLiveData<Resource<Boolean>>()
    /**
     * Shared by deleteBatchFolder and deleteFolder. Success always carries true.
     */
    val deleteLiveData = MutableLiveData<Resource<Boolean>>()
    var helpVideoData: HelpVideoData? = null
    var totalCount: Int = 0
    var shouldReload: Boolean = false

    /**
     * base is attached before any subscription exists. observeSearch and observeBatchEvents then
     * subscribe into compositeDisposable, and loadHelpVideo reads help videos through base.
     */
    init {
        base.attachView(this)
        observeSearch()
        loadHelpVideo()
        observeBatchEvents()
    }

    /**
     * The tags name each retryable call for handleError and showDialog. The PARAM_ keys name the
     * arguments saved in the error Bundle.
     */
    companion object {
        private const val GET_TAGS_API = "GET_TAGS_API"
        private const val GET_FREE_RESOURCES_API = "GET_FREE_RESOURCES_API"
        private const val GET_BATCH_RESOURCES_API = "GET_BATCH_RESOURCES_API"
        private const val GET_BATCH_RESOURCES_API_FOR_STUDENT = "GET_BATCH_RESOURCES_API_FOR_STUDENT"
        private const val API_DELETE_BATCH_RESOURCE_FOLDER = "API_DELETE_BATCH_RESOURCE_FOLDER"
        private const val API_RENAME_BATCH_RESOURCE = "API_RENAME_BATCH_RESOURCE"
        private const val PARAM_PARENT_FOLDER_ID = "PARAM_PARENT_FOLDER_ID"
        private const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        private const val DELETE_RESOURCES_API = "DELETE_RESOURCES_API"
        private const val API_RENAME_FREE_RESOURCE = "API_RENAME_FREE_RESOURCE"
        private const val PARAM_VIDEO_ID = "PARAM_VIDEO_ID"
        private const val PARAM_RESOURCE_NAME = "PARAM_RESOURCE_NAME"
        private const val PARAM_ITEM_POSITION = "PARAM_ITEM_POSITION"
        private const val API_DELETE_FOLDER = "API_DELETE_FOLDER"
        private const val PARAM_FOLDER_ID = "PARAM_FOLDER_ID"
        private const val PARAM_IS_VIDEO_RESOURCE = "PARAM_IS_VIDEO_RESOURCE"
        private const val API_ACTIVE_INACTIVE: String = "API_ACTIVE_INACTIVE"
        private const val PARAM_ACTIVE_INACTIVE: String = "PARAM_ACTIVE_INACTIVE"
    }

    /**
     * Keeps the first non-null help video whose type is ADD_BATCH_MATERIAL. If none matches, or
     * getHelpVideos returns null, helpVideoData stays null.
     */
    private fun loadHelpVideo() {
        val helpVideos = getHelpVideos() ?: return
        for (data in helpVideos) {
            if (data != null && data.type == AppConstants.HelpVideoType.ADD_BATCH_MATERIAL.value) {
                helpVideoData = data
                return
            }
        }
    }

    fun fetchTags() {
        tagsLiveData.postValue(Resource.loading())
        // Co-owners send a null orgId, and all other users send the YES flag value.
        val orgId: Int? = if (isCoowner) null else AppConstants.YesNoFlag.YES.value
        compositeDisposable.add(
            dataManager.getTags(
                dataManager.getUserName(),
                orgId,
                batch?.batchCode,
                null,
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model: TagsListModel ->
                    mergeSelectedTags(model.tagsList.list)
                    // mergeSelectedTags runs first, so tags already holds the merged list when
                    // this posts. The posted list is the server's own list object. Its NameId
                    // items are the same objects the merge marked as selected, so they carry the
                    // selection too, but in server order.
                    tagsLiveData.postValue(Resource.success(model.tagsList.list))
                }, { error ->
                    val err = error as? RetrofitException
                    // The safe cast yields null for errors that are not RetrofitException. The
                    // wrapper and handleError then receive null.
                    tagsLiveData.postValue(Resource.createError(RetrofitErrorWrapper(err)))
                    handleError(error = err, bundle = null, tag = GET_TAGS_API)
                })
        )
    }

    /**
     * Runs only when isCoowner is true. Otherwise it posts nothing and leaves isLoading as it was.
     */
    fun fetchFreeResources() {
        if (isCoowner) {
            freeResourcesLiveData.postValue(Resource.loading())
            val userId = dataManager.getUserName()
            compositeDisposable.add(
                dataManager.createFolderVideo(
                    userId,
                    parentFolderId,
                    buildListBody(
                        tags = buildTagsParam(),
                        limit = pageSize,
                        offset = offset,
                        sortBy = sortBy,
                        search = searchQuery,
                        studentId = -1,
                    ),
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ model ->
                        isLoading = false
                        sharingData = model.data.shareabilityDialogData
                        val total = model.data.folders.size + model.data.videos.size
                        // Example with pageSize 20: 12 folders plus 8 videos make 20, so hasMore
                        // becomes true and offset moves from 0 to 20. A next reply of 5 items sets
                        // hasMore false and leaves offset at 20.
                        if (total < pageSize) {
                            hasMore = false
                        } else {
                            hasMore = true
                            offset += pageSize
                        }
                        freeResourcesLiveData.postValue(Resource.success(model))
                    }, { error ->
                        isLoading = false
                        val err = error as? RetrofitException
                        freeResourcesLiveData.postValue(Resource.createError(RetrofitErrorWrapper(err)))
                        val bundle = Bundle()
                        // The folder id is stored here as Serializable, while the batch fetches
                        // store it as a String. For list retries, showDialog reads neither value
                        // back and instead re-runs with the current state.
                        bundle.putSerializable(PARAM_PARENT_FOLDER_ID, parentFolderId)
                        handleError(error = err, bundle = bundle, tag = GET_FREE_RESOURCES_API)
                    })
            )
        }
    }

    /**
     * Uses the same paging and filter body as fetchFreeResources but targets batch.batchCode, and
     * it runs whatever isCoowner is. sharingData is not touched here.
     */
    fun fetchBatchResources() {
        freeResourcesLiveData.postValue(Resource.loading())
        val userId = dataManager.getUserName()
        compositeDisposable.add(
            dataManager.createResourceV2(
                userId,
                batch?.batchCode,
                parentFolderId,
                buildListBody(
                    tags = buildTagsParam(),
                    limit = pageSize,
                    offset = offset,
                    sortBy = sortBy,
                    search = searchQuery,
                    studentId = -1,
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    isLoading = false
                    // Same page rule as the free fetch: a full page advances offset, and a short
                    // page ends paging.
                    val total = model.data.folders.size + model.data.videos.size
                    if (total < pageSize) {
                        hasMore = false
                    } else {
                        hasMore = true
                        offset += pageSize
                    }
                    freeResourcesLiveData.postValue(Resource.success(model))
                }, { error ->
                    isLoading = false
                    val err = error as? RetrofitException
                    freeResourcesLiveData.postValue(Resource.createError(RetrofitErrorWrapper(err)))
                    val bundle = Bundle()
                    bundle.putString(PARAM_PARENT_FOLDER_ID, parentFolderId.toString())
                    bundle.putString(PARAM_BATCH_ID, batch?.batchCode)
                    handleError(error = err, bundle = bundle, tag = GET_BATCH_RESOURCES_API)
                })
        )
    }

    /**
     * Same request shape as fetchBatchResources, but sent to the shared-resources endpoint. Like
     * the free fetch, it keeps shareabilityDialogData in sharingData.
     */
    fun fetchBatchResourcesForStudent() {
        freeResourcesLiveData.postValue(Resource.loading())
        val userId = dataManager.getUserName()
        compositeDisposable.add(
            dataManager.postSharedResources(
                userId,
                batch?.batchCode,
                parentFolderId,
                buildListBody(
                    tags = buildTagsParam(),
                    limit = pageSize,
                    offset = offset,
                    sortBy = sortBy,
                    search = searchQuery,
                    studentId = -1,
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    isLoading = false
                    sharingData = model.data.shareabilityDialogData
                    val total = model.data.folders.size + model.data.videos.size
                    if (total < pageSize) {
                        hasMore = false
                    } else {
                        hasMore = true
                        offset += pageSize
                    }
                    freeResourcesLiveData.postValue(Resource.success(model))
                }, { error ->
                    isLoading = false
                    val err = error as? RetrofitException
                    freeResourcesLiveData.postValue(Resource.createError(RetrofitErrorWrapper(err)))
                    val bundle = Bundle()
                    bundle.putString(PARAM_PARENT_FOLDER_ID, parentFolderId.toString())
                    bundle.putString(PARAM_BATCH_ID, batch?.batchCode)
                    handleError(
                        error = err, bundle = bundle,
                        tag = GET_BATCH_RESOURCES_API_FOR_STUDENT
                    )
                })
        )
    }

    /**
     * Deletes one batch folder by wrapping id in a folderIdColl array. The try covers only
     * building the request and subscribing. Failures of the request itself arrive in the error
     * callback instead.
     */
    fun deleteBatchFolder(id: Int) {
        deleteLiveData.postValue(Resource.loading())
        try {
            compositeDisposable.add(
                dataManager.deleteResources(
                    userId = dataManager.getUserName(),
                    batchId = batch?.batchCode, folderIds = buildFolderIdBody(id)
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        deleteLiveData.postValue(Resource.success(true))
                    }, { error ->
                        val bundle = Bundle()
                        // Only the folder id is saved. On retry, showDialog reads it back and uses
                        // whatever batch is current at that time.
                        bundle.putInt(PARAM_FOLDER_ID, id)
                        // An error state is posted to deleteLiveData here, so an observer waiting
                        // on the loading state from this call gets a failure signal from it.
                        val err = error as? RetrofitException
                        deleteLiveData.postValue(Resource.createError(RetrofitErrorWrapper(err)))
                        handleError(error = err, bundle = bundle, tag = API_DELETE_BATCH_RESOURCE_FOLDER)
                    })
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a name body to update the resource. On success it echoes value and position with the
     * server's message, so the posted model carries what was sent rather than a name read from the
     * reply.
     */
    fun renameBatchResource(id: Int, value: String, position: Int) {
        renameLiveData.postValue(Resource.loading())
        val userId = dataManager.getUserName()
        compositeDisposable.add(
            dataManager.updateResource(
                userId, id, buildNameBody(value)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    renameLiveData.postValue(Resource.success(ResourceRenameModel(value = value, message = it.message, itemPosition = position)))
                }, { error ->
                    val bundle = Bundle()
                    bundle.putInt(PARAM_VIDEO_ID, id)
                    bundle.putInt(PARAM_ITEM_POSITION, position)
                    bundle.putString(PARAM_RESOURCE_NAME, value)
                    val err = error as? RetrofitException
                    renameLiveData.postValue(Resource.createError(RetrofitErrorWrapper(err)))
                    // Errors that are not RetrofitException still post the error state but skip
                    // handleError.
                    if (err != null) {
                        handleError(error = err, bundle = null, tag = API_RENAME_BATCH_RESOURCE)
                    }
                })
        )
    }


    /**
     * isVideo picks the video-folder delete or the plain folder delete. Both send the same
     * folderIdColl body. The Bundle keeps isVideo so that a retry hits the same endpoint.
     */
    fun deleteFolder(id: Int, isVideo: Boolean) {
        deleteLiveData.postValue(Resource.loading())
        val single =
            if (isVideo) dataManager.deleteVideoFolders(
                dataManager.getUserName(), buildFolderIdBody(id)
            ) else dataManager.deleteFolders(
                dataManager.getUserName(), buildFolderIdBody(id)
            )
        compositeDisposable.add(
            single
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    deleteLiveData.postValue(Resource.success(true))
                }, { error ->
                    val err = error as? RetrofitException
                    deleteLiveData.postValue(Resource.createError(RetrofitErrorWrapper(err)))
                    val bundle = Bundle()
                    bundle.putInt(PARAM_FOLDER_ID, id)
                    bundle.putBoolean(PARAM_IS_VIDEO_RESOURCE, isVideo)
                    handleError(error = err, bundle = bundle, tag = API_DELETE_FOLDER)
                })
        )
    }

    /**
     * Mirrors renameBatchResource, but sends a title body to the video-resource update endpoint.
     */
    fun renameFreeResource(id: Int, value: String, position: Int) {
        renameLiveData.postValue(Resource.loading())
        val userId = dataManager.getUserName()
        compositeDisposable.add(
            dataManager.updateVideoResource(
                userId, id, buildTitleBody(value)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    renameLiveData.postValue(Resource.success(ResourceRenameModel(value = value, message = it.message, itemPosition = position)))
                }, { error ->
                    val bundle = Bundle()
                    bundle.putInt(PARAM_VIDEO_ID, id)
                    bundle.putInt(PARAM_ITEM_POSITION, position)
                    bundle.putString(PARAM_RESOURCE_NAME, value)
                    val err = error as? RetrofitException
                    renameLiveData.postValue(Resource.createError(RetrofitErrorWrapper(err)))
                    if (err != null) {
                        handleError(error = err, bundle = null, tag = API_RENAME_FREE_RESOURCE)
                    }
                })
        )
    }

    /**
     * Co-owners delete through a videosIdColl array body, and others delete by id under
     * batch.batchCode. On success the reply model itself is posted.
     */
    fun deleteResources(id: Int) {
        responseLiveData.postValue(Resource.loading())
        val single = if (isCoowner) dataManager.deleteVideos(
            dataManager.getUserName(), buildVideoIdsBody(id)
        ) else dataManager.deleteBatchResources(dataManager.getUserName(), batch?.batchCode, id)
        compositeDisposable.add(
            single
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    responseLiveData.postValue(Resource.success(model))
                }, { error ->
                    val err = error as? RetrofitException
                    responseLiveData.postValue(Resource.createError(RetrofitErrorWrapper(err)))
                    val bundle = Bundle()
                    bundle.putInt(PARAM_VIDEO_ID, id)
                    handleError(
                        error = err, bundle = bundle,
                        tag = DELETE_RESOURCES_API
                    )
                })
        )
    }

    // Intentionally does nothing.
    fun ignoreFlag(isEnabled: Boolean) {

    }

    /**
     * Sends isHidden as the inverse of isActive. On success it posts the requested isActive, not a
     * value read from the reply.
     */
    fun toggleResourceActive(videoId: Int, isActive: Boolean) {
        toggleLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.updateBatchResources(
                userId = dataManager.getUserName(),
                batchId = batch?.batchCode,
                videoId, buildHiddenBody(isActive)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    toggleLiveData.postValue(Resource.success(isActive))
                }, { error ->
                    val err = error as? RetrofitException
                    toggleLiveData.postValue(Resource.createError(RetrofitErrorWrapper(err)))
                    val bundle = Bundle()
                    bundle.putInt(PARAM_VIDEO_ID, videoId)
                    bundle.putBoolean(PARAM_ACTIVE_INACTIVE, isActive)
                    handleError(error = err, bundle = bundle, tag = API_ACTIVE_INACTIVE)
                })
        )
    }

    /**
     * Subscribes to the application's Rx bus for every event type, with no schedulers set. The
     * events are therefore handled on whatever thread the bus emits on.
     */
    fun observeBatchEvents() {
        compositeDisposable.add(
            (application as ClassplusApplication).getRxBus().toObservable().subscribe {
                onBatchEventChanged(it)
            }
        )
    }

    /**
     * Acts only on BatchCodeChangedEvent, and only when not in co-owner mode. The new code is
     * written into the existing batch object, so later calls that read batch?.batchCode pick it
     * up. A null batch stays null.
     */
    private fun onBatchEventChanged(event: Any?) {
        when (event) {
            is BatchCodeChangedEvent -> {
                if (isCoowner.not()) {
                    batch.apply {
                        this?.batchCode = event.batchCode
                    }
                }
            }
        }
    }

    fun isCurrentUser(id: Int) = dataManager.getCacheSize() == id

    fun setEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    fun isEnabled() = isEnabled
    /** The fragment's name for isEnabled: whether the tag filter shows. */
    var isFilterVisible: Boolean
        get() = isEnabled
        set(value) { isEnabled = value }

    /**
     * Only a query followed by 750 ms of quiet reaches onSearchQueryChanged. Typing 'a', 'ab',
     * 'abc' within that window delivers only 'abc'. An error is printed and, as in any Rx chain,
     * ends the subscription.
     */
    fun observeSearch() {
        compositeDisposable.add(
            searchPublisher
                .debounce(750, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onSearchQueryChanged(it)
                }, { it.printStackTrace() })
        )
    }

    /**
     * Stores the query and only signals the change. No fetch starts here.
     */
    private fun onSearchQueryChanged(queryString: String?) {
        this.searchQuery = queryString
        searchChangedLiveData.postValue(true)
    }


    fun shouldReload() = this.shouldReload

    /**
     * The fetches read offset, so calling this before a fetch restarts from the first page. It
     * leaves tags, sortBy and searchQuery as they are.
     */
    fun reset() {
        offset = 0
        pageSize = 20
        hasMore = false
        isLoading = false
    }

    // Repeats the failed request named by tag, using the parameters saved in bundle.
    override fun showDialog(bundle: Bundle?, tag: String?) {
        // A null bundle ends the call before any tag is matched. The list retries then re-run with
        // the current paging and filter state, not with saved values.
        bundle ?: return
        when (tag) {
            GET_TAGS_API -> fetchTags()
            GET_FREE_RESOURCES_API -> fetchFreeResources()
            API_DELETE_BATCH_RESOURCE_FOLDER -> {
                deleteBatchFolder(id = bundle.getInt(PARAM_FOLDER_ID))
            }
            GET_BATCH_RESOURCES_API -> fetchBatchResources()
            GET_BATCH_RESOURCES_API_FOR_STUDENT -> fetchBatchResourcesForStudent()
            API_DELETE_FOLDER -> {
                deleteFolder(id = bundle.getInt(PARAM_FOLDER_ID), isVideo = bundle.getBoolean(PARAM_IS_VIDEO_RESOURCE))
            }
            API_ACTIVE_INACTIVE -> {
                toggleResourceActive(
                    videoId = bundle.getInt(PARAM_VIDEO_ID),
                    isActive = bundle.getBoolean(PARAM_ACTIVE_INACTIVE)
                )
            }
            DELETE_RESOURCES_API -> {
                deleteResources(id = bundle.getInt(PARAM_VIDEO_ID))
            }
            API_RENAME_BATCH_RESOURCE -> {
                // The name is read with !!, so this branch needs a Bundle that holds
                // PARAM_RESOURCE_NAME.
                renameBatchResource(
                    id = bundle.getInt(PARAM_VIDEO_ID),
                    value = bundle.getString(PARAM_RESOURCE_NAME)!!,
                    position = bundle.getInt(PARAM_ITEM_POSITION)
                )
            }
            API_RENAME_FREE_RESOURCE -> {
                renameFreeResource(
                    id = bundle.getInt(PARAM_VIDEO_ID),
                    value = bundle.getString(PARAM_RESOURCE_NAME)!!,
                    position = bundle.getInt(PARAM_ITEM_POSITION)
                )
            }
        }
    }



    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(error, bundle, tag)
    }

    /**
     * fetchTags, fetchFreeResources and deleteResources read this flag at call time, so a change
     * applies only from the next call onward.
     */
    fun setCoowner(isCoowner: Boolean) {
        this.isCoowner = isCoowner
    }

    fun isCoownerFlag() = isCoowner
    /** The fragment's name for isCoowner: the list shows free resources, not a batch's. */
    var isFreeResource: Boolean
        get() = isCoowner
        set(value) { isCoowner = value }

    fun getDataManager(): DelegatingApiService = dataManager
    /**
     * Builds the shared list body. tags, limit and offset are always written, and Gson stores a
     * null tags value as JSON null. sortBy, search and studentId are added only when their checks
     * pass. Example: tags '3,9', limit 20, offset 40 and a null sortBy give {tags:'3,9', limit:20,
     * offset:40}, plus search or studentId if accepted.
     */
    fun buildListBody(
        tags: String?, limit: Int, offset: Int, sortBy: String?, search: String?, studentId: Int, ) = JsonObject().apply {
        addProperty("tags", tags)
        addProperty("limit", limit)
        addProperty("offset", offset)
        if (sortBy.isNonEmptyString()) {
            addProperty("sortBy", sortBy)
        }
        if (search.isNonEmptyString()) {
            addProperty("search", search)
        }
        if (studentId.isValidInteger()) {
            addProperty("studentId", studentId)
        }
    }

    fun buildNameBody(name: String) = JsonObject().apply {
        addProperty("name", name)
    }

    fun buildTitleBody(title: String) = JsonObject().apply {
        addProperty("title", title)
    }

    /**
     * isActive true sends the NO flag as isHidden, and false sends YES.
     */
    fun buildHiddenBody(isActive: Boolean) = JsonObject().apply {
        addProperty("isHidden", (if (isActive) AppConstants.YesNoFlag.NO else AppConstants.YesNoFlag.YES).value)
    }

    /**
     * Wraps one id in a videosIdColl array, the body deleteResources sends for co-owners.
     */
    fun buildVideoIdsBody(id: Int): JsonObject {
        val jsonObject = JsonObject()
        val jsonArray = JsonArray()
        jsonArray.add(id)
        jsonObject.add("videosIdColl", jsonArray)
        return jsonObject
    }

    /**
     * Builds the same single-id array under folderIdColl. It returns null only if building the
     * object throws. Callers pass the result straight to the data manager.
     */
    fun buildFolderIdBody(id: Int): JsonObject? {
        return try {
            val jsonObject = JsonObject()
            val jsonArray = JsonArray()
            jsonArray.add(id)
            jsonObject.add("folderIdColl", jsonArray)
            jsonObject
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Replaces every occurrence of {videoName} and {videoId}. Null inputs become empty text, and
     * videoId is base64-encoded first, with a null encoding also becoming empty. Example: template
     * 'See {videoName}' with videoName 'Intro' gives 'See Intro'.
     */
    fun formatTemplate(template: String?, videoName: String?, videoId: String?): String {
        return (template ?: "").replace("{videoName}", videoName ?: "").replace(
            "{videoId}",
            base64Encode(videoId) ?: ""
        )
    }

    /**
     * Each override from here through isPermissionGranted returns base's answer unchanged.
     */
    override fun isSignedIn(): Boolean = base.isSignedIn()


    override fun isActive(): Boolean = base.isActive()


    override fun isMobileVerified(): Boolean = base.isMobileVerified()


    override fun checkPermissionsArray(vararg perm: String?): Array<PermissionEnum> = base.checkPermissionsArray(*perm)

    override fun getUser(): UserBaseModel? = base.getUser()


    override fun isVerified(): Boolean = base.isVerified()


    override fun getSelectedOrganization(): OrganizationDetails? = base.getSelectedOrganization()


    override fun getHelpVideos(): ArrayList<HelpVideoData?>? = base.getHelpVideos()


    override fun getOrganizationDetails(): OrganizationDetails? = base.getOrganizationDetails()


    override fun isPermissionGranted(): Boolean = base.isPermissionGranted()



    fun hasMore() = this.hasMore
    /**
     * Rebuilds tags from the server list, keyed by id in a SparseArray. A duplicate id keeps the
     * later entry, local tags missing from the server are dropped, and a local selection is copied
     * onto the server tag with the same id. SparseArray yields values in ascending id order.
     * Example: local [5 selected, 2] and server [9, 5, 2] give [2, 5 selected, 9]. A null server
     * list leaves tags unchanged.
     */
    fun mergeSelectedTags(foreignTags: ArrayList<NameId>?) {
        val mergedList = foreignTags?.let { onlineList ->
            val map = SparseArray<NameId>()
            onlineList.forEach {
                map.put(
                    it.id, it
                )
            }

            tags.forEach { offlineTag ->
                if (offlineTag.isSelected) {
                    map.get(offlineTag.id)?.setIsSelected(true)
                }
            }
            val outputList = arrayListOf<NameId>()
            (0 until map.size()).forEach {
                val value = map.valueAt(it)
                if (value != null) {
                    outputList.add(
                        value
                    )
                }
            }
            outputList
        }
        if (mergedList != null) {
            this.tags = mergedList
        }
    }


    /**
     * Joins the ids of selected tags with commas, in list order. Example: [3 selected, 7, 9
     * selected] gives '3,9'. A non-empty list with nothing selected gives an empty string, and
     * only an empty list gives null.
     */
    fun buildTagsParam(): String? {
        return if (tags.isNotEmpty()) {
            val sb = StringBuilder()
            (0 until tags.size).forEach { index ->
                val tag = tags[index]
                if (tag.isSelected) {
                    if (sb.isEmpty()) {
                        sb.append(tag.id)
                    } else {
                        sb.append(",")
                        sb.append(tag.id)
                    }
                }
            }
            sb.toString()
        } else {
            null
        }
    }

    /**
     * Text containing any ASCII letter goes to PriceFormatter. Other text is parsed as HH:mm:ss
     * and rebuilt field by field, and unparseable text gives an empty string.
     */
    fun formatDuration(duration: String): String {
        return if (duration.matches(".*[a-zA-Z].*".toRegex())) {
            PriceFormatter.getInstance().formatDuration(duration)
        } else {
            val date = StringUtils.parseDate(duration, "HH:mm:ss")
            if (date != null) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                // A zero field is written as a literal '00', and any other field goes through
                // padTwoDigits, so '00:00:00' rebuilds as '00:00:00'. d, e and f are one
                // StringBuilder, because append returns its receiver.
                val d = if (calendar.get(Calendar.HOUR_OF_DAY) != 0) {
                    StringBuilder().append((StringUtils.padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY).toString()))).append(":")
                } else {
                    StringBuilder().append("00:")
                }
                val e = if (calendar.get(Calendar.MINUTE) != 0) {
                    d.append((StringUtils.padTwoDigits(calendar.get(Calendar.MINUTE).toString()))).append(":")
                } else {
                    d.append("00:")
                }
                val f = if (calendar.get(Calendar.SECOND) != 0) {
                    e.append((StringUtils.padTwoDigits(calendar.get(Calendar.SECOND).toString())))
                } else {
                    e.append("00")
                }
                val finalString = f.toString()
                if (finalString == "00") {
                    "00:00"
                } else {
                    finalString
                }
            } else {
                ""
            }
        }
    }









}

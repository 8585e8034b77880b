/*
 * Loads, paginates and edits a multilevel folder of study material through DelegatingApiService,
 * and exposes each operation's progress as a Resource on its own LiveData. Setters for
 * batchFreeResource, batchId and folderId must be called before requests, because the
 * RequestParams builders read these stored values when each request starts. Every request posts
 * loading, runs on the io scheduler, and then posts success or an exception wrapped in
 * RetrofitErrorWrapper. On failure it saves its arguments in a Bundle under a tag and passes them
 * to BaseDelegate.handleError. showDialog reads back those same tags and keys to re-issue the
 * call.
 */
package app.freeresources.viewmodel

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.freeresources.MultilevelFolderResponse
import co.classplus.app.data.model.freeresources.TagsListModel
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.resources.ResourceRenameModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.utils.AppConstants
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import schedulers.SchedulerProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * Also serves as the BottomSheetView for BaseDelegate: every override below forwards to base. Each
 * Rx subscription is added to the injected compositeDisposable.
 */
class FreeResourcesViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate
) : ViewModel(), BottomSheetView {

    /**
     * The Boolean in the pair repeats the cleanFolders flag of the fetch that produced it, so the
     * observer can tell a first page from an appended one.
     */
    private val folders = MutableLiveData<Resource<Pair<MultilevelFolderResponse.MultilevelFolder, Boolean>>>()
    private val studyMaterialUrl = MutableLiveData<Resource<Pair<String, Boolean>>>()
    private val addAttachmentResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val deleteAttachmentResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val deleteFolderResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val tagsResult = MutableLiveData<Resource<TagsListModel.TagsList>>()
    private val renameResult = MutableLiveData<Resource<ResourceRenameModel>>()
    /**
     * folderPage is an item offset, not a page number: it is sent as "offset" and grows by the
     * page size of 20 after each full page.
     */
    private var folderPage = 0
    private var loading: Boolean = false
    /**
     * A value of 1 selects the free-resource endpoints and adds the batch fields to request
     * bodies. Any other value uses the plain folder endpoints.
     */
    private var batchFreeResource: Int = 0
    private var batchId: Int = 0
    private var folderId: Int = 0
    private var hasMore: Boolean = true
    /**
     * Stored and returned by getEnabled only; nothing in this class reads it.
     */
    private var enabled: Boolean = true

    /**
     * Registers this instance with the delegate, so it must run before any handleError or
     * permission call is forwarded.
     */
    init {
        base.attachView(this)
    }

    fun getAddAttachmentResult(): LiveData<Resource<BaseResponseModel>> = addAttachmentResult

    fun getDeleteAttachmentResult(): LiveData<Resource<BaseResponseModel>>? {
        return deleteAttachmentResult
    }

    fun getDeleteFolderResult(): LiveData<Resource<BaseResponseModel>>? {
        return deleteFolderResult
    }

    fun getTagsResult(): LiveData<Resource<TagsListModel.TagsList>>? {
        return tagsResult
    }

    fun getStudyMaterialUrl(): LiveData<Resource<Pair<String, Boolean>>>? {
        return studyMaterialUrl
    }

    fun getFolders(): LiveData<Resource<Pair<MultilevelFolderResponse.MultilevelFolder, Boolean>>>? {
        return folders
    }

    fun getRenameResult(): LiveData<Resource<ResourceRenameModel>> {
        return renameResult
    }

    fun hasMore(): Boolean {
        return hasMore
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Must run before the request body is built, since buildFolderListParams reads folderPage as
     * the offset.
     */
    fun resetPagination() {
        this.folderPage = 0
        this.hasMore = true
    }

    fun setBatchFreeResource(batchFreeResource: Int) {
        this.batchFreeResource = batchFreeResource
    }

    /**
     * Compares userId with dataManager.cacheSize as it stands; canManageStudyMaterial passes -1
     * for a missing batch.
     */
    fun isCurrentUser(userId: Int): Boolean {
        return userId == dataManager.cacheSize
    }

    fun setBatchId(batchId: Int) {
        this.batchId = batchId
    }

    fun getDataManager() = dataManager

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setFolderId(folderId: Int) {
        this.folderId = folderId
    }

    fun getEnabled() = enabled
    /**
     * Deletes one attachment from the stored folderId and posts a null success body on completion.
     */
    fun deleteAttachment(attachment: Attachment) {
        deleteAttachmentResult.postValue(Resource.loading())
        // With batchFreeResource 1 the body carries "documentsIdColl" plus batchId and
        // batchFreeResource. Otherwise it uses the single-item "attachmentsIdColl" with folderId
        // only.
        val observable = if (batchFreeResource == 1) {
            dataManager.deleteFreeResourceDocuments(
                dataManager.userName,
                RequestParams.buildDeleteAttachmentParams(
                    folderId, attachment,
                    batchFreeResource, batchId
                )
            )
        } else {
            dataManager.deleteFolderAttachments(
                dataManager.userName, RequestParams.buildDeleteAttachmentsParams(
                    folderId, attachment
                )
            )
        }
        compositeDisposable.add(
            observable
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    deleteAttachmentResult.postValue(Resource.success(null))
                }, {
                    // The cast yields null for non-Retrofit errors, and that null is passed on to
                    // both RetrofitErrorWrapper and handleError.
                    val error = it as? RetrofitException
                    deleteAttachmentResult.postValue(
                        Resource.createException(RetrofitErrorWrapper(error))
                    )
                    // Saves the attachment under the key that the API_DELETE_ATTACHMENT case of
                    // showDialog reads back.
                    val bundle = Bundle()
                    bundle.putParcelable("PARAM_ATTACHMENT", attachment)
                    handleError(error, bundle, "API_DELETE_ATTACHMENT")
                })
        )
    }

    /**
     * Always sends "name". The batch pair is added only when batchFreeResource passes
     * isYesInteger, so a plain folder rename sends {"name": updatedName} alone.
     */
    private fun buildRenameBody(updatedName: String): JsonObject {
        val body = JsonObject()
        body.addProperty("name", updatedName)
        if (batchFreeResource.isYesInteger()) {
            body.addProperty("batchFreeResource", 1)
            body.addProperty("batchId", batchId)
        }
        return body
    }

    /**
     * Requests 20 items at the current offset for the stored folderId. Null filter, search or sort
     * arguments are sent as empty strings.
     */
    fun fetchFolders(
        cleanFolders: Boolean,
        activeFilters: String?,
        search: String?,
        sortBy: String?
    ) {
        folders.postValue(Resource.loading())
        // A clean fetch restarts from offset 0 and re-enables hasMore. A non-clean fetch continues
        // from the offset left by the last full page.
        if (cleanFolders) {
            resetPagination()
        }
        // The loading flag is cleared in both the success and the error callback, so it stays true
        // only while a request is in flight.
        setLoading(true)
        compositeDisposable.add(
            dataManager.getMultilevelFolders(
                dataManager.userName, folderId,
                RequestParams.buildFolderListParams(
                    batchFreeResource, batchId, activeFilters ?: "", search
                        ?: "", sortBy ?: "", 20, folderPage
                ),
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ baseResponse ->
                    setLoading(false)
                    // A full page of folders and attachments means more may follow
                    if ((baseResponse.multilevelFolder?.folders?.size
                            ?: 0) + (baseResponse.multilevelFolder?.attachments?.size
                            ?: 0) >= 20
                    ) {
                        // Example: offset 0 returns 12 folders and 8 attachments, which is 20, so
                        // hasMore stays true and the next offset is 20. If that call returns 5
                        // items, hasMore becomes false and the offset remains 20.
                        hasMore = true
                        folderPage += 20
                    } else {
                        hasMore = false
                    }
                    // The success value pairs the folder with cleanFolders, while the item counts
                    // above come from the same response through safe calls that treat missing
                    // lists as 0.
                    folders.postValue(
                        Resource.success(Pair(baseResponse.getMultilevelFolder(), cleanFolders))
                    )
                }, {
                    setLoading(false)
                    val error = it as? RetrofitException
                    folders.postValue(Resource.createException(RetrofitErrorWrapper(error)))
                    val bundle = Bundle()
                    bundle.putBoolean("PARAM_TO_CLEAR", cleanFolders)
                    bundle.putString("PARAM_TAGS", activeFilters)
                    bundle.putString("PARAM_SEARCH", search)
                    bundle.putString("PARAM_SORT_BY", sortBy)
                    handleError(error, bundle, "API_GET_FOLDERS")
                })
        )
    }

    /**
     * Always passes the YES flag first. A non-empty batchCode is sent with 1, while null or "" is
     * sent as null with 0, which is how the showDialog replay with "" behaves.
     */
    fun fetchTags(batchCode: String?) {
        tagsResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getTags(
                dataManager.userName,
                AppConstants.YesNoFlag.YES.value,
                if (batchCode.isNonEmptyString()) batchCode else null,
                if (batchCode.isNonEmptyString()) 1 else 0
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    tagsResult.postValue(Resource.success(response.tagsList))
                }, {
                    val error = it as? RetrofitException
                    tagsResult.postValue(Resource.createException(RetrofitErrorWrapper(error)))
                    val bundle = Bundle()
                    bundle.putString("PARAM_BATCH_CODE", batchCode)
                    handleError(error, bundle, "Get_Tags_API")
                })
        )
    }

    /**
     * Renames the file through renameStudyMaterial. position is not sent to the server; it only
     * travels back in the result so the observer can find the renamed item.
     */
    fun renameAttachment(fileId: Int, updatedName: String, position: Int) {
        renameResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.renameStudyMaterial(
                dataManager.userName, fileId, buildRenameBody(updatedName)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The result pairs the requested name with the server's message, not a name
                    // read from the response.
                    renameResult.postValue(
                        Resource.success(
                            ResourceRenameModel(
                                updatedName,
                                it.message,
                                position
                            )
                        )
                    )
                }, {
                    val error = it as? RetrofitException
                    val bundle = Bundle()
                    bundle.putInt("PARAM_VIDEO_ID", fileId)
                    bundle.putInt("PARAM_ITEM_POSITION", position)
                    bundle.putString("PARAM_UPDATED_NAME", updatedName)
                    renameResult.postValue(
                        Resource.createException(RetrofitErrorWrapper(error))
                    )
                    handleError(error, bundle, "API_RENAME_STUDY_MATERIAL_ATTACHMENT")
                })
        )
    }

    /**
     * True when the batch owner matches isCurrentUser, or when the user is active and the coowner
     * settings grant studyMaterialPermission YES. A null settings object makes the let return
     * null, and null == true is false.
     */
    fun canManageStudyMaterial(batch: BatchList?, batchSettings: BatchCoownerSettings?): Boolean {
        return isCurrentUser(batch?.ownerId ?: -1) ||
                (isActive() && batchSettings?.let {
                    it.studyMaterialPermission == AppConstants.YesNoFlag.YES.value
                } == true)
    }

    /**
     * Deletes the folder given by the parameter, which shadows the stored folderId, while batchId
     * and batchFreeResource still come from stored state.
     */
    fun deleteFolder(folderId: Int) {
        deleteFolderResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.deleteFolders(
                dataManager.userName,
                RequestParams.buildDeleteFolderParams(folderId, batchId, batchFreeResource)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    deleteFolderResult.postValue(Resource.success(null))
                }, {
                    val error = it as? RetrofitException
                    deleteFolderResult.postValue(
                        Resource.createException(RetrofitErrorWrapper(error))
                    )
                    val bundle = Bundle()
                    bundle.putInt("PARAM_FOLDER_ID", folderId)
                    handleError(error, bundle, "API_DELETE_FOLDER")
                })
        )
    }

    /**
     * Posts the URL to the batch given by batchCode. isEdit is not sent and is only echoed back in
     * the success pair.
     */
    fun postStudyMaterial(batchCode: String?, studyMaterialUrl: String, isEdit: Boolean) {
        this.studyMaterialUrl.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.postStudyMaterialUrl(
                dataManager.userName, batchCode, buildStudyMaterialParams(studyMaterialUrl)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The pair holds the URL that was sent, not a value read from the response.
                    this.studyMaterialUrl.postValue(Resource.success(Pair(studyMaterialUrl, isEdit)))
                }, {
                    val error = it as? RetrofitException
                    this.studyMaterialUrl.postValue(Resource.createException(RetrofitErrorWrapper(error)))
                    val bundle = Bundle()
                    bundle.putString("PARAM_BATCH_CODE", batchCode)
                    bundle.putString("PARAM_STUDY_MATERIAL_URL", studyMaterialUrl)
                    bundle.putBoolean("PARAM_IS_EDIT", isEdit)
                    handleError(error, bundle, "Post_Study_Material_API")
                })
        )
    }

    /**
     * Adds every attachment in one request. Both endpoints share buildAddAttachmentParams, which
     * shapes the body from batchFreeResource.
     */
    fun addAttachments(attachment: ArrayList<Attachment>) {
        addAttachmentResult.postValue(Resource.loading())
        // The same batchFreeResource == 1 test used by deleteAttachment picks the endpoint here.
        val observable = if (batchFreeResource == 1) {
            dataManager.addFreeResourceDocuments(
                dataManager.userName, buildAddAttachmentParams(
                    folderId, attachment,
                    batchId, batchFreeResource
                )
            )
        } else {
            dataManager.addFolderAttachments(
                dataManager.userName, buildAddAttachmentParams(
                    folderId, attachment,
                    batchId, batchFreeResource
                )

            )
        }
        compositeDisposable.add(
            observable
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    addAttachmentResult.postValue(Resource.success(null))
                }, {
                    val error = it as? RetrofitException
                    addAttachmentResult.postValue(
                        Resource.createException(RetrofitErrorWrapper(error))
                    )
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("PARAM_ATTACHMENT", attachment)
                    handleError(error, bundle, "API_ADD_ATTACHMENT")
                })
        )
    }

    /**
     * The tag and bundle given here match one of the cases in showDialog below.
     */
    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(error, bundle, tag)
    }

    // Re-runs the request named by tag with the arguments saved in bundle
    override fun showDialog(bundle: Bundle?, tag: String?) {
        // An unknown tag does nothing, so a new request needs both a unique tag and a case here.
        when (tag) {
            "API_RENAME_STUDY_MATERIAL_ATTACHMENT" -> {
                // A null bundle skips the retry. The name is read with !! because renameAttachment
                // always stores PARAM_UPDATED_NAME under this tag.
                bundle?.run {
                    renameAttachment(
                        getInt("PARAM_VIDEO_ID"),
                        getString("PARAM_UPDATED_NAME")!!,
                        getInt("PARAM_ITEM_POSITION")
                    )
                }
            }
            "API_GET_FOLDERS" -> {
                bundle?.run {
                    // A bundle without PARAM_TO_CLEAR defaults to true, so the replay restarts
                    // pagination from offset 0.
                    fetchFolders(
                        bundle.getBoolean("PARAM_TO_CLEAR", true),
                        bundle.getString("PARAM_TAGS", ""),
                        bundle.getString("PARAM_SEARCH", ""),
                        bundle.getString("PARAM_SORT_BY", "")
                    )
                }
            }
            "API_DELETE_FOLDER" -> {
                bundle?.run {
                    deleteFolder(getInt("PARAM_FOLDER_ID"))
                }
            }
            "Post_Study_Material_API" -> {
                bundle?.run {
                    postStudyMaterial(
                        bundle.getString("PARAM_BATCH_CODE", ""),
                        bundle.getString("PARAM_STUDY_MATERIAL_URL", ""),
                        getBoolean("PARAM_IS_EDIT", false)
                    )
                }
            }
            "API_DELETE_ATTACHMENT" -> {
                // Retries only when a non-null Attachment is stored. Otherwise the tag is ignored
                // and no loading state is posted.
                bundle?.let {
                    if (it.containsKey("PARAM_ATTACHMENT") &&
                        it.getParcelable<Attachment>("PARAM_ATTACHMENT") != null
                    ) {
                        deleteAttachment(it.getParcelable("PARAM_ATTACHMENT")!!)
                    }
                }
            }
            "Get_Tags_API" -> {
                // A missing bundle or code becomes "", which fetchTags treats the same as no batch
                // code.
                fetchTags(bundle?.getString("PARAM_BATCH_CODE") ?: "")
            }
            "API_ADD_ATTACHMENT" -> {
                // A missing list becomes an empty ArrayList, which still sends a request with an
                // empty attachments or documents array.
                addAttachments(
                    bundle?.getParcelableArrayList<Attachment>("PARAM_ATTACHMENT")
                        ?: arrayListOf()
                )
            }
        }
    }

    /**
     * This and the following overrides return whatever BaseDelegate reports, with no state kept
     * here.
     */
    override fun isPermissionGranted(): Boolean {
        return base.isPermissionGranted()
    }

    override fun checkPermissionsArray(vararg permissions: String?): Array<rebus.permissionutils.PermissionEnum> {
        return base.checkPermissionsArray(*permissions)
    }

    override fun isVerified(): Boolean {
        return base.isVerified()
    }

    override fun isMobileVerified(): Boolean {
        return base.isMobileVerified()
    }

    override fun getUser(): UserBaseModel? {
        return base.getUser()
    }

    override fun isActive(): Boolean {
        return base.isActive()
    }

    // Request bodies for the folder, attachment and study material endpoints
    companion object RequestParams {
        /**
         * All seven fields are always present. Empty strings mean no filter, search or sort, and
         * offset is the running item count kept in folderPage.
         */
        fun buildFolderListParams(
            batchFreeResource: Int,
            batchId: Int,
            tags: String,
            search: String,
            sortBy: String,
            limit: Int,
            offset: Int
        ): JsonObject {
            return JsonObject().apply {
                addProperty("batchFreeResource", batchFreeResource)
                addProperty("batchId", batchId)
                addProperty("tags", tags)
                addProperty("search", search)
                addProperty("sortBy", sortBy)
                addProperty("limit", limit)
                addProperty("offset", offset)
            }

        }

        /**
         * An empty URL is sent as "" under batchStudyMaterialUrl; any other value is sent
         * unchanged.
         */
        fun buildStudyMaterialParams(studyMaterialUrl: String): JsonObject {
            val body = JsonObject()
            body.addProperty("batchStudyMaterialUrl", if (TextUtils.isEmpty(studyMaterialUrl)) "" else studyMaterialUrl)
            return body
        }

        /**
         * Example: folderId 7, batchId 0 and batchFreeResource 0 give {"folderIdColl":[7]}. With
         * batchId 3 and batchFreeResource 1, both fields are added before the array.
         */
        fun buildDeleteFolderParams(
            folderId: Int,
            batchId: Int,
            batchFreeResource: Int
        ): JsonObject {
            val params = JsonObject()
            if (batchId != 0) {
                params.addProperty("batchId", batchId)
            }
            if (batchFreeResource == 1) {
                params.addProperty("batchFreeResource", batchFreeResource)
            }
            // The folder id is always wrapped in a one-element array, even though only one folder
            // is deleted per call.
            params.add("folderIdColl", JsonArray().apply { add(folderId) })
            return params
        }


        /**
         * Body for the plain folder endpoint: the folder id plus a one-element array holding the
         * attachment's id.
         */
        fun buildDeleteAttachmentsParams(
            folderId: Int,
            attachment: Attachment
        ): JsonObject {
            val params = JsonObject()
            params.addProperty("folderId", folderId)
            params.add("attachmentsIdColl", JsonArray().apply {
                add(attachment.id)
            })
            return params
        }

        /**
         * Each attachment becomes an object with fileName, format, public_id and url. Any other
         * Attachment field is not sent.
         */
        fun buildAddAttachmentParams(
            folderId: Int,
            attachmentArray: ArrayList<Attachment>,
            batchId: Int,
            batchFreeResource: Int
        ): JsonObject {
            val attachmentParams = JsonObject()
            attachmentParams.addProperty("folderId", folderId)
            // batchId is included only for free resources, so a folder attachment body never
            // carries batch fields.
            if (batchFreeResource == 1) {
                attachmentParams.addProperty("batchId", batchId)
                attachmentParams.addProperty("batchFreeResource", batchFreeResource)
            }
            val array = JsonArray()
            for (attachment in attachmentArray) {
                val obj = JsonObject()
                obj.addProperty("fileName", attachment.fileName)
                obj.addProperty("format", attachment.format)
                obj.addProperty("public_id", attachment.public_id)
                obj.addProperty("url", attachment.url)
                array.add(obj)
            }
            // The same array goes under "documents" for free resources and under "attachments"
            // otherwise, matching the endpoint chosen in addAttachments.
            if (batchFreeResource == 1) {
                attachmentParams.add("documents", array)
            } else {
                attachmentParams.add("attachments", array)
            }
            return attachmentParams
        }

        /**
         * Used only when batchFreeResource is 1. It uses "documentsIdColl", unlike
         * buildDeleteAttachmentsParams, which uses "attachmentsIdColl".
         */
        fun buildDeleteAttachmentParams(
            folderId: Int,
            attachment: Attachment,
            batchFreeResource: Int,
            batchId: Int
        ): JsonObject {
            val params = JsonObject()
            params.addProperty("folderId", folderId)
            if (batchFreeResource == 1) {
                params.addProperty("batchId", batchId)
                params.addProperty("batchFreeResource", batchFreeResource)

            }
            params.add("documentsIdColl", JsonArray().apply {
                add(attachment.id)
            })
            return params
        }
    }
}

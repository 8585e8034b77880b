/*
 * Drives folder create and edit requests and tag loading for one screen, publishing each request's
 * progress as Resource values on LiveData. Callers fill the public fields (name, ids, batch data,
 * tag lists) and then call an add, edit or loadTags method. That method posts loading, builds a
 * Gson JsonObject from the fields, runs the DelegatingApiService call on the io scheduler and
 * handles the outcome on the ui scheduler. Success handlers post the response. Error handlers pack
 * the fields and an action name into a Bundle, pass them to handleError, then post an error.
 * showDialog reads such a bundle back into the fields and reruns the request named by the action.
 */
package app.di.providers

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.freeresources.TagsListModel
import co.classplus.app.data.network.retrofit.RetrofitException
import app.extensions.isNonEmptyString
import app.mvp.BottomSheetView
import app.mvp.Resource
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.utils.AppConstants.YesNoFlag
import schedulers.SchedulerProvider
import java.util.ArrayList
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Serves both as the ViewModel and as the BottomSheetView that base is given, and every request
 * subscription it starts is added to the injected CompositeDisposable.
 */
class FolderViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate
) : ViewModel(),
    BottomSheetView {

    init {
        // Registers this instance as base's view at construction, before any request or
        // handleError call can reach base.
        base.attachView(this)
    }

    /**
     * -1 means unset. folderId is the target of the edit calls and is the field showDialog writes
     * PARAM_FOLDER_ID into.
     */
    var folderId: Int = -1
    var folderName: String? = null
    /**
     * Only entries whose isSelected is true are sent. Add requests always read this list, and
     * edits read it when replace is true. Every error bundle except the tags one carries it so a
     * retry can restore it.
     */
    var selectedTags: ArrayList<NameId> = ArrayList()
    /**
     * Parent for new folders. The value -1 leaves parentFolderId out of both add payloads.
     */
    var parentFolderId = -1
    /**
     * String parent id, read only by buildEditTestParams.
     */
    var parentId: String? = null
    /**
     * String folder id, sent as _id by buildEditTestParams.
     */
    var remoteFolderId: String? = null
    var tagIndex: Int = -1
    /**
     * Source of tag ids for the edit builders when replace is false. showDialog never restores it.
     */
    var availableTags: ArrayList<NameId> = ArrayList()
    /**
     * replace flag of the latest edit call, reused by showDialog so a retried edit reads the same
     * tag list. It starts as true.
     */
    private var lastEditReplace: Boolean = true

    /**
     * Shared by addFreeStudyFolder and addBatchVideosFolder, so an observer of folderResult sees
     * both add flows on one stream.
     */
    private val _folderResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val _freeTestEditResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val _freeVideosAddResult = MutableLiveData<Resource<BaseResponseModel>>()
    val freeVideosAddResult : LiveData<Resource<BaseResponseModel>>get() = _freeVideosAddResult
    val freeTestEditResult : LiveData<Resource<BaseResponseModel>>get() = _freeTestEditResult
    val tagsResult: LiveData<Resource<ArrayList<NameId>>> get() = _tagsResult

    /**
     * Shared by editFolder, editBatchVideosFolder and editFreeVideosFolder. The free test edit
     * posts to _freeTestEditResult instead.
     */
    private val _editResult = MutableLiveData<Resource<BaseResponseModel>>()
    val editResult: LiveData<Resource<BaseResponseModel>> get() = _editResult
    private val _tagsResult = MutableLiveData<Resource<ArrayList<NameId>>>()
    /**
     * -1 means no batch. addFreeStudyFolder then sends an empty string, and the payload builders
     * drop their batch fields.
     */
    var batchId: Int = -1
    /**
     * Passed as is, possibly null, to the batch video add and edit calls.
     */
    var batchCode: String? = null
    var isFresh: Boolean? = true

    val folderResult: LiveData<Resource<BaseResponseModel>> get() = _folderResult
    val batchVideosAddResult: LiveData<Resource<BaseResponseModel>>
        get() = _batchVideosAddResult
    private val _batchVideosAddResult = MutableLiveData<Resource<BaseResponseModel>>()


    private fun onAddFreeFolderSuccess(model: BaseResponseModel) {
        _folderResult.value = Resource.success(model)
    }

    /**
     * The action names select the request showDialog repeats. The PARAM keys name the bundle
     * entries that the error handlers write and showDialog reads.
     */
    companion object{
        const val API_ADD_FREE_STUDY_FOLDER = "API_ADD_FREE_STUDY_FOLDER"
        const val API_ADD_BATCH_VIDEOS_FOLDER = "API_ADD_BATCH_VIDEOS_FOLDER"
        const val API_EDIT_FOLDER = "API_EDIT_FOLDER"
        const val API_EDIT_BATCH_VIDEOS_FOLDER = "API_EDIT_BATCH_VIDEOS_FOLDER"
        const val API_ADD_FREE_VIDEOS_FOLDER = "API_ADD_FREE_VIDEOS_FOLDER"
        const val API_EDIT_FREE_VIDEOS_FOLDER = "API_EDIT_FREE_VIDEOS_FOLDER"
        const val Get_Tags_API = "Get_Tags_API"
        const val API_EDIT_FREE_TEST_FOLDER = "API_EDIT_FREE_TEST_FOLDER"

        const val PARAM_FOLDER_ID = "PARAM_FOLDER_ID"
        const val PARAM_FOLDER_NAME = "PARAM_FOLDER_NAME"
        const val PARAM_FOLDER_TAGS = "PARAM_FOLDER_TAGS"
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
    }



    /**
     * Builds the retry bundle from the current fields and calls handleError only for a
     * RetrofitException. It posts an error in every case, and for other throwables that Error
     * carries a null message.
     */
    private fun onAddFreeFolderError(e: Throwable?) {

        var retrofitException: RetrofitException? = null
        val bundle = Bundle()
        bundle.putInt(PARAM_FOLDER_ID, parentFolderId)
        bundle.putInt(PARAM_BATCH_ID, batchId)
        bundle.putString(PARAM_FOLDER_NAME, folderName)
        bundle.putParcelableArrayList(PARAM_FOLDER_TAGS, selectedTags)
        if (e is RetrofitException) {
            retrofitException = e
            handleError(retrofitException, bundle, API_ADD_FREE_STUDY_FOLDER)
        }
        // Posted after handleError returns, whatever the throwable type.
        _folderResult.value = Resource.createError(Error(retrofitException?.errorMessage))
    }

    private fun onAddBatchVideosSuccess(model: BaseResponseModel) {
        _folderResult.value = Resource.success(model)
    }

    /**
     * Follows onAddFreeFolderError, but the bundle carries batchCode instead of batchId, matching
     * what addBatchVideosFolder sends.
     */
    private fun onAddBatchVideosError(e: Throwable?) {
        val bundle = Bundle()
        bundle.putInt(PARAM_FOLDER_ID, parentFolderId)
        bundle.putString(PARAM_BATCH_CODE, batchCode)
        bundle.putString(PARAM_FOLDER_NAME, folderName)
        bundle.putParcelableArrayList(PARAM_FOLDER_TAGS, selectedTags)
        if (e is RetrofitException) {
            handleError(e, bundle, API_ADD_BATCH_VIDEOS_FOLDER)
        }
        val retrofitException = if (e is RetrofitException) e else null
        _folderResult.value = Resource.createError(Error(retrofitException?.errorMessage))
    }

    private fun onEditBatchVideosSuccess(model: BaseResponseModel) {
        _editResult.value = Resource.success(model)
    }

    private fun onAddFreeVideosSuccess(model: BaseResponseModel) {
        _freeVideosAddResult.value = Resource.success(model)
    }

    /**
     * No batch key goes into this bundle, so restoring it sets batchId to 0. addFreeVideosFolder
     * does not read batchId.
     */
    private fun onAddFreeVideosError(e: Throwable?) {
        val bundle = Bundle()
        bundle.putInt(PARAM_FOLDER_ID, parentFolderId)
        bundle.putString(PARAM_FOLDER_NAME, folderName)
        bundle.putParcelableArrayList(PARAM_FOLDER_TAGS, selectedTags)
        if (e is RetrofitException) {
            handleError(e, bundle, API_ADD_FREE_VIDEOS_FOLDER)
        }
        val retrofitException = if (e is RetrofitException) e else null
        _freeVideosAddResult.value = Resource.createError(Error(retrofitException?.errorMessage))
    }

    /**
     * Edit errors store folderId, the edited folder, under PARAM_FOLDER_ID, which showDialog
     * writes back into that same field.
     */
    private fun onEditBatchVideosError(e: Throwable?) {
        val bundle = Bundle()
        bundle.putInt(PARAM_FOLDER_ID, folderId)
        bundle.putString(PARAM_BATCH_CODE, batchCode)
        bundle.putString(PARAM_FOLDER_NAME, folderName)
        bundle.putParcelableArrayList(PARAM_FOLDER_TAGS, selectedTags)
        if (e is RetrofitException) {
            handleError(e, bundle, API_EDIT_BATCH_VIDEOS_FOLDER)
        }
        val retrofitException = if (e is RetrofitException) e else null
        _editResult.value = Resource.createError(Error(retrofitException?.errorMessage))
    }

    private fun onEditFolderSuccess(model: BaseResponseModel) {
        _editResult.value = Resource.success(model)
    }

    /**
     * Also stores batchId, which buildEditFolderParams reads, so a retry sends the same batch
     * fields.
     */
    private fun onEditFolderError(e: Throwable?) {
        val bundle = Bundle()
        bundle.putInt(PARAM_FOLDER_ID, folderId)
        bundle.putString(PARAM_FOLDER_NAME, folderName)
        bundle.putParcelableArrayList(PARAM_FOLDER_TAGS, selectedTags)
        bundle.putInt(PARAM_BATCH_ID, batchId)
        if (e is RetrofitException) {
            handleError(e, bundle, API_EDIT_FOLDER)
        }
        val retrofitException = if (e is RetrofitException) e else null
        _editResult.value = Resource.createError(Error(retrofitException?.errorMessage))
    }


    private fun onEditFreeVideosSuccess(body: BaseResponseModel) {
        _editResult.value = Resource.success(body)
    }

    /**
     * Carries no batch data, and the error goes to the shared _editResult like the other folder
     * edits.
     */
    private fun onEditFreeVideosError(e: Throwable?) {
        val bundle = Bundle()
        bundle.putInt(PARAM_FOLDER_ID, folderId)
        bundle.putString(PARAM_FOLDER_NAME, folderName)
        bundle.putParcelableArrayList(PARAM_FOLDER_TAGS, selectedTags)
        if (e is RetrofitException) {
            handleError(e, bundle, API_EDIT_FREE_VIDEOS_FOLDER)
        }
        val retrofitException = if (e is RetrofitException) e else null
        _editResult.value = Resource.createError(Error(retrofitException?.errorMessage))
    }

    private fun onEditFreeTestSuccess(body: BaseResponseModel) {
        _freeTestEditResult.value = Resource.success(body)
    }

    /**
     * The only edit error path that posts to _freeTestEditResult rather than _editResult.
     */
    private fun onEditFreeTestError(e: Throwable?) {
        val bundle = Bundle()
        bundle.putString(PARAM_FOLDER_ID, remoteFolderId)
        bundle.putString(PARAM_FOLDER_NAME, folderName)
        bundle.putParcelableArrayList(PARAM_FOLDER_TAGS, selectedTags)
        if (e is RetrofitException) {
            handleError(e, bundle, API_EDIT_FREE_TEST_FOLDER)
        }
        val retrofitException = if (e is RetrofitException) e else null
        _freeTestEditResult.value = Resource.createError(Error(retrofitException?.errorMessage))
    }

    /**
     * Publishes only the inner list of the response, which is the form tagsResult exposes.
     */
    private fun onTagsSuccess(body: TagsListModel) {
        _tagsResult.value = Resource.success(body.tagsList.list)
    }


    /**
     * Passes no bundle because loading tags reads no fields. A retry with null data keeps the
     * current fields.
     */
    private fun onTagsError(e: Throwable?) {
        if (e is RetrofitException) {
            handleError(e, null, Get_Tags_API)
        }
        val retrofitException = if (e is RetrofitException) e else null
        _tagsResult.value = Resource.createError(Error(retrofitException?.errorMessage))
    }

    /**
     * Sets loading synchronously, and LiveData.setValue must run on the main thread, so call this
     * and the other request methods from it. The handlers run on schedulerProvider.ui().
     */
    fun addFreeStudyFolder() {
        _folderResult.value = Resource.loading()
        val teacherId = dataManager.getUserName()
        // Example: batchId 42 is sent as "42", and the default -1 is sent as an empty string.
        val batchIdStr: String = if (batchId != -1) batchId.toString() else ""
        compositeDisposable.add(
            dataManager.createBatchFolder(teacherId, batchIdStr, buildAddFreeStudyParams())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ body -> onAddFreeFolderSuccess(body) },
                    { e -> onAddFreeFolderError(e) })
        )
    }

    /**
     * Sends the current batchCode and the shared add payload, and reports on _folderResult like
     * addFreeStudyFolder.
     */
    fun addBatchVideosFolder() {
        _folderResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.postBatchResources(
                dataManager.getUserName(),
                batchCode,
                buildAddFolderParams()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ body -> onAddBatchVideosSuccess(body) },
                    { e -> onAddBatchVideosError(e) })
        )
    }

    /**
     * Uses the same payload as the batch add, but with no batch argument. Results go to
     * freeVideosAddResult.
     */
    fun addFreeVideosFolder() {
        _freeVideosAddResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.createVideoFolder(
                dataManager.getUserName(),
                buildAddFolderParams()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ body -> onAddFreeVideosSuccess(body) },
                    { e -> onAddFreeVideosError(e) })
        )
    }

    /**
     * Records replace before sending so a retry can repeat it. The request names folderId within
     * batchCode.
     */
    fun editBatchVideosFolder(replace: Boolean) {
        lastEditReplace = replace
        _editResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.updateResourceFolder(
                dataManager.getUserName(), batchCode,
                folderId, buildEditVideosParams(replace)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ body -> onEditBatchVideosSuccess(body) },
                    { e -> onEditBatchVideosError(e) })
        )
    }

    /**
     * Sends folderId with buildEditFolderParams, which adds batch fields only when batchId is set.
     */
    fun editFolder(replace: Boolean) {
        lastEditReplace = replace
        _editResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.updateFolder(
                dataManager.getUserName(),
                folderId,
                buildEditFolderParams(replace)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ body -> onEditFolderSuccess(body) },
                    { e -> onEditFolderError(e) })
        )
    }

    /**
     * Same payload as the batch video edit, but addressed by folderId alone.
     */
    fun editFreeVideosFolder(replace: Boolean) {
        lastEditReplace = replace
        _editResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.updateFolderVideos(
                dataManager.getUserName(),
                folderId,
                buildEditVideosParams(replace)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ body -> onEditFreeVideosSuccess(body) },
                    { e -> onEditFreeVideosError(e) })
        )
    }

    /**
     * The folder is identified only inside the payload, through _id from remoteFolderId, because
     * no id argument goes to updateDiyFolder.
     */
    fun editFreeTestFolder(replace: Boolean) {
        lastEditReplace = replace
        _freeTestEditResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.updateDiyFolder(
                dataManager.getUserName(),
                buildEditTestParams(replace)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ body -> onEditFreeTestSuccess(body) },
                    { e -> onEditFreeTestError(e) })
        )
    }

    /**
     * name and parentFolderId are left out when unset, but tagsIdColl is always written, empty if
     * no tag is selected. Example: tags with ids 3 (selected) and 5 (not selected) and
     * parentFolderId 10 give {name, parentFolderId: 10, tagsIdColl: [3]}.
     */
    fun buildAddFolderParams(): JsonObject {
        val obj = JsonObject()
        if (folderName != null)
            obj.addProperty("name", folderName)
        if (parentFolderId != -1)
            obj.addProperty("parentFolderId", parentFolderId)
        val array = JsonArray()
        for (tag in selectedTags)
            if (tag.isSelected)
                array.add(tag.id)
        obj.add("tagsIdColl", array)
        return obj
    }

    /**
     * Unlike the add builders, name is added even when folderName is null, and the array key is
     * tags. replace picks the source: true sends the selected entries of selectedTags, false those
     * of availableTags.
     */
    fun buildEditVideosParams(replace: Boolean): JsonObject {
        val obj = JsonObject()
        obj.addProperty("name", folderName)
        val array = JsonArray()

        val tags = if (replace) selectedTags else availableTags
        for (tag in tags)
            if (tag.isSelected)
                array.add(tag.id)

        obj.add("tags", array)
        return obj
    }

    /**
     * Both batch fields depend on one check. batchId 7 adds batchId: 7 and batchFreeResource: 1,
     * while -1 adds neither.
     */
    fun buildEditFolderParams(replace: Boolean): JsonObject {
        val obj = JsonObject()
        obj.addProperty("name", folderName)
        if (batchId != -1)
            obj.addProperty("batchId", batchId)
        if (batchId != -1)
            obj.addProperty("batchFreeResource", 1)
        val array = JsonArray()
        val tags = if (replace) selectedTags else availableTags
        for (tag in tags)
            if (tag.isSelected)
                array.add(tag.id)
        obj.add("tags", array)
        return obj
    }

    /**
     * The results arrive as a NameId list in tagsResult. Every call passes the same flag and two
     * null arguments to getTags.
     */
    fun loadTags() {
        _tagsResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getTags(
                dataManager.getUserName(),
                YesNoFlag.NO.value,
                null,
                null
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ body -> onTagsSuccess(body) },
                    { e -> onTagsError(e) })
        )
    }
    /**
     * Joins the names of the selected entries of selectedTags with a bare comma. Example: Math
     * (selected), Art (not) and Bio (selected) give "Math,Bio". No selected tags give an empty
     * string.
     */
    fun getTagsText(): String {
        val stringBuilder = StringBuilder()
        for (i in selectedTags.indices) {
            val tag: NameId = selectedTags[i]
            if (!tag.isSelected)
                continue
            if (stringBuilder.isEmpty())
                stringBuilder.append(tag.name)
            else stringBuilder.append(",").append(tag.name)
        }
        return stringBuilder.toString()
    }
    /**
     * The string ids are sent as given. _id and parentFolderId are added only when
     * isNonEmptyString holds for them, and the tag list follows replace as in the other edit
     * builders.
     */
    fun buildEditTestParams(replace: Boolean): JsonObject {
        val obj = JsonObject()
        if (remoteFolderId.isNonEmptyString())
            obj.addProperty("_id", remoteFolderId)
        obj.addProperty("name", folderName)
        if (parentId.isNonEmptyString())
            obj.addProperty("parentFolderId", parentId)
        val array = JsonArray()
        val tags = if (replace) selectedTags else availableTags
        for (tag in tags)
            if (tag.isSelected)
                array.add(tag.id)
        obj.add("tags", array)
        return obj
    }

    /**
     * Same as buildAddFolderParams plus batchFreeResource: 1 when batchId is set. The batch id
     * itself goes to createBatchFolder as a separate argument built in addFreeStudyFolder.
     */
    fun buildAddFreeStudyParams(): JsonObject {
        val obj = JsonObject()
        if (folderName != null)
            obj.addProperty("name", folderName)
        if (parentFolderId != -1)
            obj.addProperty("parentFolderId", parentFolderId)
        if (batchId != -1)
            obj.addProperty("batchFreeResource", 1)
        val array = JsonArray()
        for (tag in selectedTags)
            if (tag.isSelected)
                array.add(tag.id)
        obj.add("tagsIdColl", array)
        return obj
    }

    // Restores the request state from the bundle and repeats the call named by action.
    override fun showDialog(data: Bundle?, action: String?) {

        // `Bundle.getInt` returns 0 for a missing key. When `data` is null the current fields
        // are kept.
        if (data != null) {
        folderId = data?.getInt(PARAM_FOLDER_ID) ?: -1
        folderName = data?.getString(PARAM_FOLDER_NAME)
        // A missing list becomes an empty list, so selectedTags is not left null after a restore.
        selectedTags = data?.getParcelableArrayList(PARAM_FOLDER_TAGS) ?: ArrayList()
        batchId = data?.getInt(PARAM_BATCH_ID) ?: -1
        batchCode = data?.getString(PARAM_BATCH_CODE)
        }
        // Edit retries repeat the `replace` value of the last edit call, so the tags sent come
        // from the same list as before.
        when (action) {
            API_ADD_FREE_STUDY_FOLDER -> addFreeStudyFolder()
            API_ADD_BATCH_VIDEOS_FOLDER -> addBatchVideosFolder()
            API_ADD_FREE_VIDEOS_FOLDER ->  addFreeVideosFolder()
            API_EDIT_FOLDER -> editFolder(lastEditReplace)
            API_EDIT_BATCH_VIDEOS_FOLDER -> editBatchVideosFolder(lastEditReplace)
            API_EDIT_FREE_VIDEOS_FOLDER ->  editFreeVideosFolder(lastEditReplace)
            // With `replace = false`, `buildEditTestParams` takes its tags from `availableTags`,
            // which is not written back from the bundle.
            API_EDIT_FREE_TEST_FOLDER -> editFreeTestFolder(lastEditReplace)
            // Tag retries read nothing from the bundle. An action that matches none of these names
            // starts no request.
            Get_Tags_API -> loadTags()
        }
    }

    /**
     * Forwards the exception, bundle and action unchanged to base, the BaseDelegate this instance
     * attached itself to in init.
     */
    override fun handleError(ex: RetrofitException?, data: Bundle?, action: String?) {
        base.handleError(ex, data, action)
    }


}

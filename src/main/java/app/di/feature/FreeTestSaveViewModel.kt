/*
 * Builds and sends the request that places a test or folder into a target folder, either through a
 * move call or as an update of an existing test. The caller sets parentFolderId, attemptsText and
 * the two epoch times before calling saveTest or editTest, and buildRequestBody reads them at call
 * time. Each call posts loading, runs the request on the io scheduler and observes on the ui
 * scheduler. It then posts success with the response, or an error with no payload that it also
 * passes to handleError with its own tag. Save and edit report through separate LiveData, so their
 * observers never see each other's states.
 */
package app.di.feature

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.extensions.isNonEmptyString
import app.mvp.BottomSheetView
import app.mvp.Resource
import schedulers.SchedulerProvider
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.freeresources.TestFolderListItem
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FreeTestSaveViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate,
    application: Application
) : ViewModel(), BottomSheetView by base {

    private val saveLiveData: MutableLiveData<Resource<BaseResponseModel>> = MutableLiveData()
    private val editLiveData: MutableLiveData<Resource<BaseResponseModel>> = MutableLiveData()

    var parentFolderId: String? = null

    var isEditMode: Boolean = false

    companion object {}

    /**
     * attachView(this) hooks this view model to the BaseDelegate that backs the BottomSheetView
     * members delegated to it.
     */
    init {
        base.attachView(this)
    }

    fun getEditLiveData(): LiveData<Resource<BaseResponseModel>> {
        return editLiveData
    }

    fun getSaveLiveData(): LiveData<Resource<BaseResponseModel>> {
        return saveLiveData
    }

    /**
     * The item's id is sent alongside a body built from the current fields, so any changes to
     * those fields must be made before this call.
     */
    fun editTest(testFolderListItem: TestFolderListItem) {
        editLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.updateDiyTestByTutor(
                dataManager.getUserName(),
                testFolderListItem.id,
                buildRequestBody(testFolderListItem)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { model ->
                        editLiveData.postValue(Resource.success(model))
                    }, { error ->
                        editLiveData.postValue(Resource.createError(null))
                        // The failure is posted to editLiveData, so edit
                        // observers see loading then the error.
                        handleError(error as RetrofitException, null, "EDIT_FREE_TEST_API")
                    }
                )
        )
    }

    /**
     * Unlike editTest, no id is passed on its own; the id travels only inside the folderIds or
     * testIds array of the body.
     */
    fun saveTest(testFolderListItem: TestFolderListItem) {
        saveLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.moveDiySharedTests(
                dataManager.getUserName(), buildRequestBody(testFolderListItem)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { model ->
                        saveLiveData.postValue(Resource.success(model))
                    }, { error ->
                        saveLiveData.postValue(Resource.createError(null))
                        handleError(error as RetrofitException, null, "SAVE_FREE_TEST_API")
                    }
                )
        )
    }

    /**
     * -1 marks "not set", and buildRequestBody then leaves the matching epoch field out. A null
     * value is not equal to -1L, so it is added, and Gson writes it as JSON null.
     */
    var epochStartTime: Long? = -1L
    var epochEndTime: Long? = -1L
    var attemptsText: String = ""
    fun buildRequestBody(item: TestFolderListItem): JsonObject {
        val requestBody = JsonObject()
        requestBody.addProperty("parentFolderId", parentFolderId)
        // TB_CMS tests always send YES; others send the typed count, or -1 for unlimited/empty
        requestBody.addProperty(
            "noOfAttempts",
            if (item.typeOfTest == AppConstants.OnlineTestType.TB_CMS.value) {
                AppConstants.YesNoFlag.YES.value
            } else {
                // For example, "5" gives 5, while "Unlimited" or "" gives -1.
                if (!attemptsText.equals("unlimited", ignoreCase = true) && attemptsText.isNotEmpty()) {
                    attemptsText.toInt()
                } else {
                    -1
                }
            }
        )
        if (epochStartTime != -1L)
            requestBody.addProperty("epochStartTime", epochStartTime)
        if (epochEndTime != -1L)
            requestBody.addProperty("epochEndTime", epochEndTime)
        val ids = JsonArray()
        // If item.id fails isNonEmptyString, the array is sent empty.
        if (item.id.isNonEmptyString())
            ids.add(item.id)
        // The type is matched ignoring case, so "Folder" and "folder" both go under folderIds; any
        // other type, including null, goes under testIds.
        if (item.type.equals("folder", ignoreCase = true))
            requestBody.add("folderIds", ids)
        else
            requestBody.add("testIds", ids)
        return requestBody
    }
}

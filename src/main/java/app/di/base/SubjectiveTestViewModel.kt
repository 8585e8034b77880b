/*
 * Submits a subjective test's attachments to the server and reports the outcome through
 * deeplinkLiveData as a Resource holding the preview deeplink. submitTest posts loading and builds
 * a JSON body from the attachments and ids. It runs the call on the io scheduler and handles the
 * result on the ui scheduler, posting either the response's preview deeplink or a generic error.
 * View-contract calls such as getUser, handleError and showDialog are passed straight to the
 * BaseDelegate, which is attached to this ViewModel at construction.
 */
package app.di.base

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.data.DelegatingApiService
import app.mvp.MvpViewContract
import app.mvp.Resource
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.tests.subjectiveTest.SubmitTestResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import schedulers.SchedulerProvider
import javax.inject.Inject

class SubjectiveTestViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate,
) : ViewModel(), MvpViewContract {

    override fun getUser(): UserBaseModel? = base.getUser()

    init {
        // Runs during construction, before any of the forwarding methods can be called.
        base.attachView(this)
    }

    override fun handleError(e: RetrofitException?, dialogErrorBundle: Bundle?, screen: String?) {
        base.handleError(e, dialogErrorBundle, screen)
    }

    fun checkPermissions(vararg permissions: String): List<rebus.permissionutils.PermissionEnum> {
        // The vararg is spread back into the delegate's array call, and the array result is
        // returned as a list.
        return base.checkPermissionsArray(*permissions).toList()
    }

    override fun showDialog(bundle: Bundle?, screen: String?) {
        base.showDialog(bundle, screen)
    }

    private val _deeplinkLiveData = MutableLiveData<Resource<DeeplinkModel>>()

    val deeplinkLiveData: LiveData<Resource<DeeplinkModel>> = _deeplinkLiveData

    /**
     * With two attachments the body carries "files": [{url, fileName, type, order: 0}, {url,
     * fileName, type, order: 1}]; order follows list position, and type is taken from the
     * attachment's format.
     */
    private fun buildSubmitRequest(
        attachments: ArrayList<Attachment>,
        testId: String,
        studentTestId: String,
        contentId: Int,
    ): JsonObject {
        val jsonObject = JsonObject().apply {
            addProperty("testId", testId)
            addProperty("studentTestId", studentTestId)
            addProperty("contentId", contentId)
        }
        val fileArray = JsonArray()
        attachments.forEachIndexed { index, attachment ->
            fileArray.add(JsonObject().apply {
                addProperty("url", attachment.url)
                addProperty("fileName", attachment.fileName)
                addProperty("type", attachment.format)
                addProperty("order", index)
            })
        }
        jsonObject.add("files", fileArray)
        return jsonObject
    }

    fun submitTest(
        attachments: ArrayList<Attachment>,
        testId: String,
        studentTestId: String,
        contentId: Int,
    ) {
        // postValue lets this run from any thread, and loading is posted before the request starts
        // so observers can show progress.
        _deeplinkLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.submitSubjectiveTest(
                dataManager.getUserName(),
                buildSubmitRequest(attachments, testId, studentTestId, contentId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onSubmitSuccess(it) }, { onSubmitError(it) })
        )
    }

    private fun onSubmitSuccess(response: SubmitTestResponseModel) {
        // Observers get only the preview deeplink, not the rest of the response.
        _deeplinkLiveData.postValue(Resource.success(response.data.previewDeeplink))
    }

    private fun onSubmitError(error: Throwable) {
        // Observers always get the same fixed message; the real error goes to handleError only
        // when it is a RetrofitException, and null is passed otherwise.
        _deeplinkLiveData.postValue(Resource.createException(Exception("Error Occurred")))
        handleError(error as? RetrofitException, Bundle(),
            "CREATE_SUBJECTIVE_TEST_API")
    }

    companion object
}

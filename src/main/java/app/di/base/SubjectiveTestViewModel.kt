package app.di.base

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.y_2
import app.data.DelegatingApiService
import app.mvp.MvpViewContract
import app.mvp.Resource
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.tests.subjectiveTest.SubmitTestResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import qo.f_2
import qo.j_2
import schedulers.SchedulerProvider
import javax.inject.Inject

class SubjectiveTestViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate,
) : ViewModel(), MvpViewContract {

    override val user: UserBaseModel?
        get() = base.user

    init {
        base.attachView(this)
    }

    override fun handleError(e: RetrofitException?, dialogErrorBundle: Bundle?, screen: String?) {
        base.handleError(e, dialogErrorBundle, screen)
    }

    override fun checkPermissions(vararg permissions: String): List<rebus.permissionutils.PermissionEnum> {
        return base.checkPermissions(*permissions)
    }

    override fun showDialog(bundle: Bundle?, screen: String?) {
        base.showDialog(bundle, screen)
    }

    private val _deeplinkLiveData = y_2<Resource<DeeplinkModel>>()

    val deeplinkLiveData: LiveData<Resource<DeeplinkModel>> = _deeplinkLiveData

    private fun buildSubmitRequest(
        attachments: ArrayList<Attachment>,
        testId: String,
        studentTestId: String,
        contentId: Int,
    ): j_2 {
        val jsonObject = j_2().apply {
            r("testId", testId)
            r("studentTestId", studentTestId)
            q("contentId", contentId)
        }
        val fileArray = f_2()
        attachments.forEachIndexed { index, attachment ->
            fileArray.q(j_2().apply {
                r("url", attachment.url)
                r("fileName", attachment.fileName)
                r("type", attachment.format)
                q("order", index)
            })
        }
        jsonObject.o("files", fileArray)
        return jsonObject
    }

    fun submitTest(
        attachments: ArrayList<Attachment>,
        testId: String,
        studentTestId: String,
        contentId: Int,
    ) {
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
        _deeplinkLiveData.postValue(Resource.success(response.data.previewDeeplink))
    }

    private fun onSubmitError(error: Throwable) {
        _deeplinkLiveData.postValue(Resource.createException(Exception("Error Occurred")))
        handleError(error as? RetrofitException, Bundle(),
            "CREATE_SUBJECTIVE_TEST_API")
    }

    companion object
}

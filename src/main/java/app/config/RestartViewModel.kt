/*
 * Backs a screen that restarts the app after first removing the current device from the user's
 * account. removeUserAndRestart either skips the removal and restarts at once, or calls
 * removeDevices on the io scheduler and restarts only if that succeeds. On failure it shows an
 * error and does not restart. restartApp resets the session and publishes a StatefulPurpose that
 * the screen observes through restartState.
 */
package app.config

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.rios.aeqhq.R
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import schedulers.SchedulerProvider
import javax.inject.Inject

class RestartViewModel @Inject constructor(
    private val base: BaseDelegate,
    private val dataManager: DelegatingApiService,
    private val schedulerProvider: SchedulerProvider,
    private val application: Application
) : ViewModel(), BottomSheetView {

    /**
     * Registers this view model as the delegate's view, so its handleError and showDialog receive
     * the delegate's callbacks.
     */
    init {
        base.attachView(this)
    }

    private val _restartState = MutableLiveData<StatefulPurpose>()
    val restartState : LiveData<StatefulPurpose> get() = _restartState

    /** The delegate whose messages (a refused removal's error) the screen shows. */
    fun getBase(): BaseDelegate = base

    fun removeUserAndRestart(purpose: String) {
        base.setProgressVisible(true)
        // When dataManager.language is null there is nothing to send, so the app restarts without
        // a server call.
        val devToken = dataManager.language
        devToken?.let {
            base.compositeDisposable.add(
                dataManager.removeDevices(
                    dataManager.userName,
                    base.buildLogoutParams(it, false)
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { onRemoveUserSuccess(purpose, it) }
                    ) {
                        onRemoveUserError(it)
                    })
        } ?: kotlin.run {
            restartApp(purpose)
        }
    }

    private fun onRemoveUserSuccess(purpose: String, baseResponse: BaseResponseModel) {
        base.setProgressVisible(false)
        restartApp(purpose)
    }

    /**
     * The progress indicator is hidden on both paths, but a failed removal never restarts.
     */
    private fun onRemoveUserError(throwable: Throwable) {
        base.setProgressVisible(false)
        base.showErrorMessage(ClassplusApplication.getInstance().getString(R.string.failed_to_remove_user))
    }

    fun restartApp(purpose: String) {
        (application as ClassplusApplication).getSessionManager().reset()
        base.postEvent(BaseDelegate.ViewEvent.Message.Info(ClassplusApplication.getInstance().getString(R.string.restarting_application)))
        base.resetSession(false, false)
        // Uses postValue, so restartApp can be called from any thread; purpose is passed back to
        // the observer unchanged.
        _restartState.postValue(StatefulPurpose(true, purpose))
    }

    override fun handleError(retrofitException: RetrofitException?, bugReporterModel: Bundle?, fragmentName: String?) {
        base.handleError(retrofitException, bugReporterModel, fragmentName)
    }

    override fun showDialog(message: Bundle?, popupTitle: String?) {
        base.showDialog(message, popupTitle)
    }
}

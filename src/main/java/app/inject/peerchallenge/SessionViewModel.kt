/*
 * Runs session requests for a screen: it refreshes the auth token for an org and fetches a test
 * link, and each request posts its result to a LiveData that the UI observes. Requests run on the
 * io scheduler and deliver on the ui scheduler. Their subscriptions are held in the injected
 * composite disposable, which onCleared disposes. Error and dialog calls for the BottomSheetView
 * contract are passed through to baseCallbacks.
 */
package app.inject.peerchallenge

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.model.base.AuthTokenModel
import co.classplus.app.data.model.student.TestLinkModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.utils.AppConstants
import app.data.DelegatingApiService
import javax.inject.Inject
import app.mvp.BottomSheetView
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import schedulers.SchedulerProvider
import app.util.DeeplinkNavigator

class SessionViewModel @Inject constructor(val dataManager: DelegatingApiService, val compositeDisposable: CompositeDisposable, val schedulerProvider: SchedulerProvider, val baseCallbacks: BaseDelegate) : ViewModel(), BottomSheetView {

    private var testLinks = MutableLiveData<TestLinkModel>()
    private var tokenLiveData = MutableLiveData<String>()

    fun getTestLinkLiveData(): MutableLiveData<TestLinkModel> {
        return testLinks
    }

    fun getTokenLiveData(): MutableLiveData<String> {
        return tokenLiveData
    }

    fun getAccessToken2() = dataManager.userName

    fun refreshAuthToken(orgId: Int) {
        // The request body carries sessionKey as refreshToken plus the given orgId, as built by
        // buildRefreshRequest.
        compositeDisposable.add(dataManager.refreshToken(buildRefreshRequest(orgId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onRefreshTokenSuccess(it) }, { onRefreshTokenError(it) }))
    }

    private fun buildRefreshRequest(orgId: Int): JsonObject {
        val refreshToken = dataManager.sessionKey
        val jsonObject = JsonObject()
        jsonObject.addProperty("refreshToken", refreshToken)
        jsonObject.addProperty("orgId", orgId)
        return jsonObject
    }

    /**
     * Stores the new token with setRegion and its expiry time with setPrefStringSeven, then reads
     * userName back. That value updates the navigator hash when it is non-null, and it is also
     * posted to tokenLiveData.
     */
    private fun onRefreshTokenSuccess(authToken: AuthTokenModel) {
        dataManager.setRegion(authToken.authToken.token)
        dataManager.setPrefStringSeven(authToken.authToken.tokenExpiryTime)
        dataManager.userName?.let { DeeplinkNavigator.instance.setHash(it) }
        tokenLiveData.setValue(dataManager.userName)

    }
    /**
     * A failure posts an empty string rather than leaving tokenLiveData unchanged, so observers
     * are still called.
     */
    private fun onRefreshTokenError(throwable: Throwable) {

        tokenLiveData.setValue("")
    }

    private fun onTestLinkSuccess(testLink: TestLinkModel) {
        testLinks.setValue(testLink)

    }
    /**
     * Test link failures are not reported, and testLinks keeps its last value.
     */
    private fun onTestLinkError(throwable: Throwable) {

    }
    fun fetchTestLink(orgId: Int){
        compositeDisposable.add(dataManager.getTestLink(dataManager.userName, orgId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onTestLinkSuccess(it) }, { onTestLinkError(it) }))
    }

    /**
     * Once the composite is disposed, anything added to it later is disposed at once, so requests
     * started after clearing never deliver.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }

    override fun handleError(e: RetrofitException?, tag: Bundle?, code: String?) {
        baseCallbacks.handleError(e, tag, code)
    }

    override fun showDialog(tag: Bundle?, code: String?) {
        baseCallbacks.showDialog(tag, code)
    }

    fun isLoggedIn() = dataManager.getPlatformType() == AppConstants.LoginMode.MODE_LOGGED_IN.type
}

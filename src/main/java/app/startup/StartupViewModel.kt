/*
 * Loads startup data (organisation details, organisation settings, user details, home cards and
 * bottom tabs) through DelegatingApiService and publishes each outcome as a Resource on its own
 * MutableLiveData, which callers read through the getters as read-only LiveData. Each fetch
 * subscribes on the io scheduler, observes on the ui scheduler, and adds its subscription to the
 * shared compositeDisposable. BottomSheetView calls go to the injected BaseDelegate, except
 * showDialog, which uses the tag to choose between re-running the user-details request and
 * dismissing the sheet. Request bodies for cards combine the query with params built from the data
 * manager's token and the delegate's mobile-verified check.
 */
package app.startup

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.dynamiccards.cards.FetchCardsResponseModel
import co.classplus.app.data.model.login_signup_otp.OrgDetailsResponse
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails
import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.data.model.tabs.BottomTabsResponse
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.utils.AppConstants
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import java.util.TimeZone
import javax.inject.Inject

class StartupViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate,
    application: Application,
) : ViewModel(), BottomSheetView by base {

    /**
     * Each LiveData keeps only the latest Resource for one request; postValue works from any
     * thread, but several posts before the main thread runs collapse into the last one.
     */
    private val orgDetailsLiveData: MutableLiveData<Resource<OrgDetailsResponse>> = MutableLiveData()
    private val userDetailsLiveData: MutableLiveData<Resource<String>> = MutableLiveData()

    private val orgSettingsLiveData = MutableLiveData<Resource<OrgSettingsResponse.OrgSettings>>()
    private val cardsLiveData: MutableLiveData<Resource<FetchCardsResponseModel>> = MutableLiveData()
    private val bottomTabsLiveData = MutableLiveData<Resource<BottomTabsResponse>>()

    /**
     * Read afresh on each access from the device default time zone, giving an ID such as
     * "Europe/London".
     */
    val timeZoneId: String
        get() = TimeZone.getDefault().id

    /**
     * Uses the network country first, then the SIM country, then the fixed "IN"; TextUtils.isEmpty
     * treats null and "" alike. For example, network "" with SIM "gb" returns "gb", and
     * TelephonyManager reports these codes in lower case.
     */
    fun getCountryIso(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return when {
            TextUtils.isEmpty(telephonyManager.networkCountryIso) -> {
                if (TextUtils.isEmpty(telephonyManager.simCountryIso)) {
                    "IN"
                } else {
                    telephonyManager.simCountryIso
                }
            }
            else -> {
                telephonyManager.networkCountryIso
            }
        }
    }

    /**
     * Produces {"query": query, "variables": {token, optional studentId}}; Gson's addProperty
     * stores a null query as JSON null rather than leaving the key out.
     */
    fun buildCardsQuery(query: String?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("query", query)
        jsonObject.add("variables", buildRequestParams())
        return jsonObject

    }

    /**
     * Loading is posted before the call so observers can show progress; on failure the throwable
     * is cast to RetrofitException, and any other error type becomes a wrapper around null.
     */
    fun fetchOrgDetails() {
        orgDetailsLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getOrgDetails(dataManager.disposableInterface)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    orgDetailsLiveData.postValue(
                        Resource.success(
                            response
                        )
                    )
                },
                    { error: Throwable? ->
                        orgDetailsLiveData.postValue(
                            Resource.createError(
                                RetrofitErrorWrapper(error as? RetrofitException)
                            )
                        )
                    })
        )
    }

    /**
     * Unlike org details and bottom tabs, no loading state is posted; the country ISO and time
     * zone are read on the calling thread when the request is built.
     */
    fun fetchOrgSettings(context: Context, orgId: Int, orgCode: String) {
        compositeDisposable.add(
            dataManager.getOrgSettings(
                getCountryIso(context),
                timeZoneId,
                orgId,
                orgCode
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: OrgSettingsResponse ->
                    response.data?.dateTimeStamp?.also { dataManager.prefStringEight = it }
                    // Each preference is written only when its field is non-null, yet success is
                    // still posted even when response.data itself is null.
                    response.data?.timeFormat?.also { dataManager.countryCode2 = it }
                    orgSettingsLiveData.postValue(Resource.success(response.data))
                    // The whole response is persisted, not just the data part posted to observers.
                    dataManager.saveOrgSettings(response)
                }) { throwable: Throwable? ->
                    orgSettingsLiveData.postValue(
                        Resource
                            .createException(
                                Exception("Error Occurred")
                            )
                    )
                })
    }

    /**
     * A response counts as success only when UserLoginDetails.parseUserDetails returns non-null,
     * and observers then get the raw JSON as a string; a parse failure and a network failure both
     * post the same generic exception, so observers cannot tell them apart.
     */
    fun fetchUserDetails() {
        compositeDisposable.add(
            dataManager.getUserDetails(dataManager.disposableInterface)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: JsonObject ->
                    userDetailsLiveData.postValue(
                        if (UserLoginDetails.parseUserDetails(response) != null) Resource.success(
                            response.toString()
                        ) else Resource.createException(Exception("Error Occurred"))
                    )
                }) { throwable: Throwable? ->
                    userDetailsLiveData.postValue(
                        Resource.createException(
                            Exception("Error Occurred")
                        )
                    )
                })
    }

    /**
     * The body comes from buildCardsQuery, so it carries the token and, for verified users, the
     * studentId.
     */
    fun fetchHomeCards(query: String) {
        compositeDisposable.add(
            dataManager.fetchCards(buildCardsQuery(query))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: FetchCardsResponseModel? ->
                    cardsLiveData.postValue(
                        Resource.success(
                            response
                        )
                    )
                }) { throwable: Throwable ->
                    cardsLiveData.postValue(
                        Resource.createError(
                            RetrofitErrorWrapper(throwable as? RetrofitException)
                        )
                    )
                    // The query goes into the bundle so the error report records which request
                    // failed under the tag "FETCH_HOME_CARDS_API".
                    val bundle = Bundle()
                    bundle.putString("FETCH_HOME_QUERY", query)
                    reportFetchError(throwable as? RetrofitException, bundle, "FETCH_HOME_CARDS_API")
                })
    }

    /**
     * Re-read from dataManager on every access; true only when the converted platformType equals
     * MODE_LOGGED_IN.type.
     */
    val isLoggedIn: Boolean
        get() {
            val platformFlag = dataManager.platformType.toInt()
            return platformFlag == AppConstants.LoginMode.MODE_LOGGED_IN.type
        }

    /**
     * The token is always added; studentId is added as a string only when the delegate reports a
     * verified mobile, so an unverified user sends just {"token": ...}.
     */
    fun buildRequestParams(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("token", dataManager.disposableInterface)
        if (isMobileVerified()) {
            jsonObject.addProperty("studentId", dataManager.getStudentId().toString())
        }
        return jsonObject
    }

    /**
     * The getters hand out the read-only LiveData type, so only this class can post values.
     */
    fun getBottomTabsLiveData(): LiveData<Resource<BottomTabsResponse>> {
        return bottomTabsLiveData
    }

    fun getCardsLiveData(): LiveData<Resource<FetchCardsResponseModel>> {
        return cardsLiveData
    }

    fun getOrgSettingsLiveData(): LiveData<Resource<OrgSettingsResponse.OrgSettings>> {
        return orgSettingsLiveData
    }

    fun getOrgDetailsLiveData(): LiveData<Resource<OrgDetailsResponse>> {
        return orgDetailsLiveData
    }

    fun getUserDetailsLiveData(): LiveData<Resource<String>> {
        return userDetailsLiveData
    }

    /**
     * An API_USER_DETAILS tag retries the user-details request, and an API_ORG_DETAILS tag
     * dismisses the sheet; a null or other tag does nothing, the bundle is ignored, and
     * base.showDialog is never called.
     */
    override fun showDialog(bundle: Bundle?, tag: String?) {
        if(tag?.equals("API_USER_DETAILS") == true ) {
            fetchUserDetails()
        } else if(tag?.equals("API_ORG_DETAILS") == true)
            dismissSheet()
    }

    fun fetchBottomTabs() {
        bottomTabsLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getBottomTabs(dataManager.disposableInterface)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: BottomTabsResponse ->
                    dataManager.setBatchSize(
                        if (response.data?.isReviewer != null) response.data!!.isReviewer else -1
                    )
                    bottomTabsLiveData.postValue(Resource.success(response))
                    // After a successful tabs load, the application-wide retry counter is reset to
                    // zero.
                    if (ClassplusApplication.retryCount > 0) ClassplusApplication.retryCount = 0
                }) { throwable: Throwable ->
                    val exception = throwable as? RetrofitException
                    bottomTabsLiveData.postValue(
                        Resource.createError(
                            RetrofitErrorWrapper(exception)
                        )
                    )
                    // No bundle is sent for this report, only the exception and the
                    // "FETCH_BOTTOM_TABS" tag.
                    reportBottomTabsError(exception, null, "FETCH_BOTTOM_TABS")
                })
    }

    /**
     * The remaining overrides forward explicitly to base; isMobileVerified is what
     * buildRequestParams relies on.
     */
    override fun handleError(exception: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(exception, bundle, tag)
    }

    /**
     * These two report helpers are not overrides; they let the subscribe callbacks above reach the
     * delegate's reporting.
     */
    fun reportFetchError(exception: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.reportFetchError(exception, bundle, tag)
    }

    fun reportBottomTabsError(exception: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.reportBottomTabsError(exception, bundle, tag)
    }

    override fun dismissSheet() {
        base.dismissSheet()
    }

    override fun isMobileVerified(): Boolean {
        return base.isMobileVerified()
    }

}

/*
 * Drives the home screen by sending backend requests as Rx streams that run on the io scheduler
 * and deliver on the ui scheduler, then publishing each result into its own LiveData as a Resource
 * (loading, success, error) or a one-shot Event. The login path is fetchUserDetails, which parses
 * the user JSON and calls fetchOrgDetails, which calls handleLoginSuccess; that last step stores
 * the user-type-specific details through baseViewModel and publishes the toolbar items, login
 * flags and the org response. Failed calls are passed to baseViewModel with a flag string, and the
 * delegate calls back showDialog or navigateTo with the same flag, which re-runs the matching
 * request. Every subscription goes into the injected compositeDisposable. The class also builds
 * the JSON bodies for checkout, coupons, the session token and subscriber activity.
 */
package app.ui.home

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppEnvironment
import app.data.DelegatingApiService
import app.event.Event
import app.extensions.isNoInteger
import app.extensions.isNonEmptyString
import app.extensions.isValidInteger
import app.extensions.isYesInteger
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import schedulers.SchedulerProvider
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import app.util.OfflineDownloadWrapper
import app.util.UserDataHelper
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.livesession.TrialClassDeeplinkDataModel
import co.classplus.app.data.model.livesession.TrialLiveClassData
import co.classplus.app.data.model.base.ActiveSurveyData
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.ForceUpdateModel
import co.classplus.app.data.model.base.ParentBaseModel
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.base.ToolbarItem
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.bundlerecommendation.DataCart
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadData
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonResponseModel
import co.classplus.app.data.model.feedback.CustomerFeedbackResponseModel
import co.classplus.app.data.model.jwplayer.SubscriberData
import co.classplus.app.data.model.login_signup_otp.GuestLoginDetails
import co.classplus.app.data.model.login_signup_otp.OrgDetailsResponse
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails
import co.classplus.app.data.model.login_signup_otp.StudentLoginDetails
import co.classplus.app.data.model.login_signup_otp.TutorLoginDetails
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails
import co.classplus.app.data.model.tabs.BottomTabsResponse
import co.classplus.app.data.model.user.WebEngageUserDataResponseModel
import co.classplus.app.data.model.utm.UtmModel
import co.classplus.app.data.model.videostore.overview.CourseCouponApplyModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.ui.common.appSharing.data.AppSharingData
import co.classplus.app.ui.common.offline.manager.OfflineDownloadManager
import co.classplus.app.utils.AppConstants
import com.google.gson.Gson
import com.webengage.sdk.android.User
import com.webengage.sdk.android.WebEngage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

/**
 * Implements BottomSheetView mostly by forwarding to baseViewModel. The delegate holds this
 * instance as its view so that it can call showDialog and navigateTo back on it.
 */
class HomeScreensViewModel @Inject constructor(private val dataManager: DelegatingApiService, private val compositeDisposable: io.reactivex.disposables.CompositeDisposable, private val schedulerProvider: SchedulerProvider, private val baseViewModel: BaseDelegate, private val application: Application) : ViewModel(), BottomSheetView {

    /**
     * Only getIsHomeLoaded and setHomeLoaded read or write this flag. It starts as false for every
     * new instance.
     */
    private var isHomeLoaded = false
    /**
     * Set only when the org details request fails, so that a later navigateTo with
     * "API_ORG_DETAILS" can retry with the same login details. While it is still null, that retry
     * dismisses the sheet instead.
     */
    private var pendingLoginDetails: UserLoginDetails? = null

    init {
        // Registers this instance as the delegate's view before any request can route an error or
        // message through baseViewModel.
        baseViewModel.attachView(this)
    }

    /**
     * Receives loading from fetchOrgDetails, then success or an exception from handleLoginSuccess,
     * or an error wrapper when the request itself fails.
     */
    private val orgDetailsLiveData = MutableLiveData<Resource<OrgDetailsResponse>>()
    /**
     * Written only with true, by handleCategorySelection, so a value published earlier is never
     * cleared here.
     */
    private val selectedCategoryVisibility = MutableLiveData<Boolean>()
    /**
     * Carries the organization's toolbar items inside an Event, published once per successful
     * handleLoginSuccess.
     */
    private val pages = MutableLiveData<Event<ArrayList<ToolbarItem>>>()
    private val loginSuccessLiveData = MutableLiveData<Boolean>()
    private val userLoginLiveData = MutableLiveData<Event<UserLoginDetails>>()
    /**
     * Fed only by filterAppSharingData, with the single sharing entry chosen to be shown.
     */
    private val showRenewalScreenLiveData = MutableLiveData<Event<AppSharingData>>()
    /**
     * Carries Event(true, forceUpdate) on success and Event(false, null) on failure, so observers
     * can tell the two apart even when the force update itself is null.
     */
    private val forceUpdateResponseLiveData = MutableLiveData<Event<ForceUpdateModel.ForceUpdate?>>()
    private val batchCodeLiveData = MutableLiveData<Resource<String>>()
    private val batchOverViewLiveData = MutableLiveData<Resource<String>>()
    private val bottomTabsResponseLiveData = MutableLiveData<Resource<BottomTabsResponse>>()
    private val customerFeedbackResponseLiveData = MutableLiveData<Resource<CustomerFeedbackResponseModel>>()
    private val observingDynamicCardsLiveData = MutableLiveData<Resource<DynamicCardCommonResponseModel>>()
    private val baseResponseLiveData = MutableLiveData<Resource<BaseResponseModel>>()
    private val observingCouponApplyResponse = MutableLiveData<Resource<CourseCouponApplyModel>>()
    private val gatewaysPayloadLiveData = MutableLiveData<Resource<GatewaysPayloadData>>()
    private val updateResponseLiveData = MutableLiveData<Resource<BaseResponseModel>>()
    private val cartLiveData = MutableLiveData<Resource<DataCart>>()
    private val activeSurveysLiveData = MutableLiveData<Resource<ActiveSurveyData>>()
    /**
     * Holds the raw user JSON as a string on a successful parse, and an exception when parsing or
     * the request fails.
     */
    private val userDetailsLiveData = MutableLiveData<Resource<String>>()
    /**
     * Updated with postValue rather than setValue, unlike most of the other streams.
     */
    private val trialClassDataLiveData = MutableLiveData<Resource<TrialClassDeeplinkDataModel>>()

    fun getBaseResponseLiveData(): LiveData<Resource<BaseResponseModel>> {
        return baseResponseLiveData
    }

    fun getUpdateResponseLiveData(): LiveData<Resource<BaseResponseModel>> {
        return updateResponseLiveData
    }

    fun saveCurrentUser() {
        UserDataHelper.saveCurrentUser(dataManager)
    }

    fun getCartLiveData(): LiveData<Resource<DataCart>> {
        return cartLiveData
    }

    fun getIsHomeLoaded(): Boolean {
        return isHomeLoaded
    }

    fun setHomeLoaded(isHomeLoaded: Boolean) {
        this.isHomeLoaded = isHomeLoaded
    }

    fun getActiveSurveysLiveData(): LiveData<Resource<ActiveSurveyData>> {
        return activeSurveysLiveData
    }

    /**
     * The first deeplink parameter picks the request type: GET, PUT, POST and DELETE send the
     * second parameter as a URL, and GRAPH sends it as a query. Progress is shown first and hidden
     * in every branch. A null deeplinkModel makes the when subject null and falls to the else
     * branch, so the non-null assertions below are only reached with a model present.
     */
    fun handleDeeplink(deeplinkModel: DeeplinkModel?, context: Context) {
        baseViewModel.setProgressVisible(true)

        when (deeplinkModel?.getParamOne()) {
            "GET" -> {
                compositeDisposable.add(dataManager
                        .getUrl(deeplinkModel!!.getParamTwo())
                        .subscribeOn(schedulerProvider.getIo())
                        .observeOn(schedulerProvider.getUi())
                        .subscribe({ result ->
                            baseViewModel.setProgressVisible(false)
                            // On success the server's message is shown. On error only the progress
                            // indicator is hidden and no message appears, and the same holds for
                            // the other verbs.
                            baseViewModel.showMessage(result.getMessage())
                        }, { e ->
                            baseViewModel.setProgressVisible(false)
                        }))
            }
            "PUT" -> {
                compositeDisposable.add(dataManager
                        .putUrlOnly(deeplinkModel!!.getParamTwo())
                        .subscribeOn(schedulerProvider.getIo())
                        .observeOn(schedulerProvider.getUi())
                        .subscribe({ result ->
                            baseViewModel.setProgressVisible(false)
                            baseViewModel.showMessage(result.getMessage())
                        }, { e ->
                            baseViewModel.setProgressVisible(false)
                        }))
            }
            "POST" -> {
                compositeDisposable.add(dataManager
                        .postUrlOnly(deeplinkModel!!.getParamTwo())
                        .subscribeOn(schedulerProvider.getIo())
                        .observeOn(schedulerProvider.getUi())
                        .subscribe({ result ->
                            baseViewModel.setProgressVisible(false)
                            baseViewModel.showMessage(result.getMessage())
                        }, { e ->
                            baseViewModel.setProgressVisible(false)
                        }))
            }
            "GRAPH" -> {
                // Builds a body of the form {"query": paramTwo, "variables": {...}}. The variables
                // come from the deeplink, or start as an empty object when it has none.
                val params = JsonObject()
                params.addProperty("query", deeplinkModel!!.getParamTwo())
                val variables = deeplinkModel.getVariables() ?: JsonObject()
                // Adds the value of getUserName() under "token", replacing any "token" key the
                // deeplink's variables already had.
                variables.addProperty("token", dataManager.getUserName())
                params.add("variables", variables)

                // Navigates only when the response carries a deeplink. Otherwise the call just
                // hides the progress indicator.
                compositeDisposable.add(dataManager.fetchStoreTabs(params)
                        .subscribeOn(schedulerProvider.getIo())
                        .observeOn(schedulerProvider.getUi())
                        .subscribe({ result ->
                            result.getData()?.getDeeplink()?.let { deeplink ->
                                DeeplinkNavigator.handleDeeplink(context, deeplink)}
                            baseViewModel.setProgressVisible(false)
                        }, { e ->
                            baseViewModel.setProgressVisible(false)
                        }))
            }
            "DELETE" -> {
                compositeDisposable.add(dataManager
                        .deleteUrlOnly(deeplinkModel!!.getParamTwo())
                        .subscribeOn(schedulerProvider.getIo())
                        .observeOn(schedulerProvider.getUi())
                        .subscribe({ result ->
                            baseViewModel.setProgressVisible(false)
                            baseViewModel.showMessage(result.getMessage())
                        }, { e ->
                            baseViewModel.setProgressVisible(false)
                        }))
            }

            else -> baseViewModel.setProgressVisible(false)
        }
    }

    fun fetchOrgDetails(userLoginDetails: UserLoginDetails) {
        // Publishes loading before the request starts, so observers see a state change even if the
        // request fails at once.
        orgDetailsLiveData.setValue(Resource.loading())

        compositeDisposable.add(dataManager.getOrgDetails(dataManager.getUserName())
                .subscribeOn(schedulerProvider.getIo())
                .observeOn(schedulerProvider.getUi())
                .subscribe({ orgDetailsResponse ->
                    if (ClassplusApplication.retryCount > 0) {
                        ClassplusApplication.retryCount = 0
                    }
                    handleLoginSuccess(userLoginDetails, orgDetailsResponse)
                }, { throwable ->
                    pendingLoginDetails = userLoginDetails
                    // The error is always published to orgDetailsLiveData, with a null exception
                    // for failures that are not a RetrofitException. Only a RetrofitException is
                    // also handed to the delegate with the "API_ORG_DETAILS" retry flag.
                    val flag = throwable is RetrofitException
                    orgDetailsLiveData.setValue(Resource.createError(RetrofitErrorWrapper(throwable as? RetrofitException)))
                    if (flag) {
                        handleApiError(throwable as? RetrofitException, null, "API_ORG_DETAILS")
                    }
                }))
    }

    /**
     * Applies a successful org details response. If the organization details are missing, only an
     * exception is published and nothing is saved.
     */
    fun handleLoginSuccess(
        userLoginDetails: UserLoginDetails,
        response: OrgDetailsResponse?
    ) {
        val organizationDetails = response?.getOrgDetailsData()?.getOrganizationDetails()
        if (organizationDetails == null) {
            this.orgDetailsLiveData.setValue(Resource.createException(Exception("Error Occurred")))
            return
        }
        // The organization is attached to the login details before they are saved, so the saved
        // user details carry it.
        userLoginDetails.setOrganizationDetails(organizationDetails)
        forwardUserDetails(userLoginDetails)

        // The user type decides which subtype is saved. The object must be of the matching class,
        // or the cast throws. A type that matches none of the four skips the subtype save and
        // continues.
        val userType = userLoginDetails.getUser().getType()
        if (userType == AppConstants.UserType.TUTOR.getValue()) {
            forwardTutorDetails(userLoginDetails as TutorLoginDetails)
        } else if (userType == AppConstants.UserType.STUDENT.getValue()) {
            forwardStudentDetails(userLoginDetails as StudentLoginDetails)
        } else if (userType == AppConstants.UserType.PARENT.getValue()) {
            forwardParentDetails(userLoginDetails as ParentLoginDetails)
        } else if (userType == AppConstants.UserType.GUEST.getValue()) {
            forwardGuestDetails(userLoginDetails as GuestLoginDetails)
        }
        // The category flag, voice note flag, notification flag and toolbar Event all come from
        // the same organization details.
        handleCategorySelection(organizationDetails)
        dataManager.setVoiceNotesEnabled(UserLoginDetails.parseIsVoiceNotesEnabled(organizationDetails))
        dataManager.setNotificationEnabled(UserLoginDetails.parseIsNotificationEnabled(organizationDetails))
        pages.setValue(Event(true, organizationDetails.getToolbarItems()))
        // The notification count is read from the user login details, not from the organization.
        dataManager.setNotificationCount(UserLoginDetails.parseNotificationCount(userLoginDetails))
        forwardOrganizationDetails(organizationDetails)
        // The login flag and the user Event are published after everything is saved, and the org
        // success comes last, so observers reacting to it find all stored values already in place.
        loginSuccessLiveData.setValue(true)
        userLoginLiveData.setValue(Event(true, userLoginDetails))
        this.orgDetailsLiveData.setValue(Resource.success(response))
    }

    fun getSavedSessionCount(): Int {
        return dataManager.getSavedSessionCount()
    }

    override fun getSelectedOrganization(): OrganizationDetails? {
        return baseViewModel.getSelectedOrganization()
    }

    override fun getOrganizationDetails(): OrganizationDetails? {
        return baseViewModel.getOrganizationDetails()
    }

    fun forwardOrganizationDetails(organizationDetails: OrganizationDetails) {
        baseViewModel.saveOrganizationDetails(organizationDetails)
    }

    fun forwardUserDetails(userLoginDetails: UserLoginDetails) {
        baseViewModel.saveUserDetails(userLoginDetails)
    }

    fun forwardStudentDetails(studentLoginDetails: StudentLoginDetails) {
        baseViewModel.saveStudentLoginDetails(studentLoginDetails)
    }

    fun forwardTutorDetails(tutorLoginDetails: TutorLoginDetails) {
        baseViewModel.saveTutorLoginDetails(tutorLoginDetails)
    }

    fun forwardGuestDetails(guestLoginDetails: GuestLoginDetails) {
        baseViewModel.saveGuestLoginDetails(guestLoginDetails)
    }

    fun forwardParentDetails(parentLoginDetails: ParentLoginDetails) {
        baseViewModel.saveParentLoginDetails(parentLoginDetails)
    }

    fun getDataManager(): DelegatingApiService {
        return dataManager
    }

    fun handleCategorySelection(organizationDetails: OrganizationDetails) {
        // Shows category selection only when the org flag equals the YES value. Any other value,
        // including null, leaves the LiveData untouched.
        if (organizationDetails.getToShowCategorySelection() == AppConstants.YesNoFlag.YES.getValue()) selectedCategoryVisibility.setValue(
            true
        )
    }

    fun handleApiError(
        retrofitError: RetrofitException?,
        bundle: Bundle?,
        flag: String?
    ) {
        // The flag passed here comes back later in showDialog or navigateTo when the user retries,
        // so every flag used must have a matching branch there.
        baseViewModel.handleApiError(retrofitError, bundle, flag)
    }

    override fun setSelectedTab(selectedTabId: Int?) {
        baseViewModel.setSelectedTab(selectedTabId)
    }

    override fun dismissSheet() {
        baseViewModel.dismissSheet()
    }

    fun getBaseViewModel(): BaseDelegate {
        return baseViewModel
    }

    fun getBottomTabsLiveData(): LiveData<Resource<BottomTabsResponse>> {
        return bottomTabsResponseLiveData
    }

    fun setCourseIndex(position: Int) {
        dataManager.setCourseIndex(position)
    }

    fun getCustomerFeedbackLiveData(): LiveData<Resource<CustomerFeedbackResponseModel>> {
        return customerFeedbackResponseLiveData
    }

    fun fetchDynamicCards() {
        // Publishes loading, then the whole response on success, or an error wrapper with a null
        // exception when the failure is not a RetrofitException.
        observingDynamicCardsLiveData.setValue(Resource.loading())
        compositeDisposable.add(dataManager.getDynamicCards(dataManager.getUserName())
            .subscribeOn(schedulerProvider.getIo())
            .observeOn(schedulerProvider.getUi())
            .subscribe({ dynamicCardCommonResponseModel ->
                observingDynamicCardsLiveData.setValue(
                    Resource.success(
                        dynamicCardCommonResponseModel
                    )
                )
            }, { throwable: Throwable? ->
                observingDynamicCardsLiveData.setValue(
                    Resource.createError(
                        RetrofitErrorWrapper(
                            throwable as? RetrofitException
                        )
                    )
                )
            }))
    }

    fun getDynamicCardsLiveData(): LiveData<Resource<DynamicCardCommonResponseModel>> {
        return observingDynamicCardsLiveData
    }

    /**
     * Builds the session token request body from stored user data, the build environment's org
     * values and the current time in milliseconds.
     */
    fun buildUserPayload(): JsonObject {
        val j = JsonObject()

        j.addProperty("token", ClassplusApplication.sessionToken)
        j.addProperty("name", dataManager.getName())
        j.addProperty("org_code", AppEnvironment.orgCode)
        j.addProperty("org_id", AppEnvironment.orgId.toInt())
        j.addProperty("phone", dataManager.getMobile())
        j.addProperty("email", dataManager.getEmail())
        j.addProperty("org_created_date", dataManager.getOrgCreatedDate())
        j.addProperty("datetime", System.currentTimeMillis())
        // "is_renewed" carries the result of isNoInteger on the stored renewal value, not the raw
        // value.
        j.addProperty("is_renewed", isNoInteger(dataManager.getIsRenewed()))
        j.addProperty("is_store", dataManager.getIsStore())
        j.addProperty("premium_expiry", dataManager.getPremiumExpiry())
        // user_type, premium_status and source_user_id are only added when isValidInteger accepts
        // them. source_user_id is sent as a string, and the other two as numbers.
        if (isValidInteger(dataManager.getUserType()))
            j.addProperty("user_type", dataManager.getUserType())
        if (isValidInteger(dataManager.getPremiumStatus()))
            j.addProperty("premium_status", dataManager.getPremiumStatus())
        if (isValidInteger(dataManager.getUserId()))
            j.addProperty("source_user_id", dataManager.getUserId().toString())

        return j
    }

    fun fetchSessionToken() {
        // The payload is built on the calling thread before the coroutine starts. Only the network
        // call runs on Dispatchers.IO, in viewModelScope, so clearing the ViewModel cancels it.
        val userPayload: JsonObject = buildUserPayload()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = dataManager.getSessionToken(dataManager.getUserName(), userPayload)
                // Only a successful HTTP response updates the application-wide token state. A
                // successful response without a token still sets the fetched flag, with a null
                // token. A failed or thrown request changes neither value.
                if (response.isSuccessful) {
                    val sessionResponseModel = response.body()
                    val sessionToken = sessionResponseModel?.getData()?.getToken()
                    ClassplusApplication.sessionToken = sessionToken
                    ClassplusApplication.isSessionTokenFetched = true
                }
            } catch (e: Exception) {
            }
        }
    }

    fun getPendingItemCount(): Int {
        return dataManager.getPendingItemCount()
    }

    fun fetchActiveSurveys() {
        activeSurveysLiveData.setValue(Resource.loading())
        // The catch only covers exceptions thrown while the stream is built. Request failures
        // reach the error callback and are published as an error Resource.
        try {
            compositeDisposable.add(dataManager.getActiveSurveys(dataManager.getUserName())
                    .subscribeOn(schedulerProvider.getIo())
                    .observeOn(schedulerProvider.getUi())
                    .subscribe({ response -> activeSurveysLiveData.setValue(Resource.success(response.getData())) }, { throwable -> activeSurveysLiveData.setValue(Resource.createError(RetrofitErrorWrapper(throwable as? RetrofitException))) }))
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    fun fetchStatusSummary() {
        // Publishes loading, then the result of the deleteBuyNowSticky request as a whole
        // BaseResponseModel.
        baseResponseLiveData.setValue(Resource.loading())
        compositeDisposable.add(dataManager.deleteBuyNowSticky(dataManager.getUserName())
                .subscribeOn(schedulerProvider.getIo())
                .observeOn(schedulerProvider.getUi())
                .subscribe({ response -> baseResponseLiveData.setValue(Resource.success(response)) }, { throwable -> baseResponseLiveData.setValue(Resource.createError(RetrofitErrorWrapper(throwable as? RetrofitException))) }))
    }

    fun fetchUpdateStatus(status: String?) {
        // Unlike most fetches, no loading state is published before this request.
        compositeDisposable.add(dataManager.deleteUrl(dataManager.getUserName(), status)
                .subscribeOn(schedulerProvider.getIo())
                .observeOn(schedulerProvider.getUi())
                .subscribe({ response -> updateResponseLiveData.setValue(Resource.success(response)) }, { throwable -> updateResponseLiveData.setValue(Resource.createError(RetrofitErrorWrapper(throwable as? RetrofitException))) }))
    }

    val isAuthTokenValid: Boolean
        get() = isYesInteger(dataManager.getRetryCount())

    /**
     * Picks one of three paths. When sync is enabled, the stored data is overwritten without
     * posting. When a reset is pending, the flag is cleared first and then the data is
     * overwritten. Otherwise the stored JSON is parsed into SubscriberData and posted, and it is
     * overwritten only after the post succeeds. Any exception stops the method without changing
     * stored data.
     */
    fun syncSubscriberData() {
        try {
            val isSyncEnabled: Boolean = dataManager.isSyncEnabled()
            if (isSyncEnabled) {
                dataManager.saveSubscriberData("", true)
            } else {
                val resetPending: Boolean = dataManager.isSubscriberResetPending()
                if (resetPending) {
                    // The pending flag is cleared before the data is overwritten, so the reset
                    // runs only once.
                    dataManager.setSubscriberResetPending(false)
                    dataManager.saveSubscriberData("", true)
                } else {
                    val track = dataManager.getSubscriberData()
                    val model: SubscriberData = Gson().fromJson(track, SubscriberData::class.java)
                    compositeDisposable.add(
                        dataManager.postSubscriberActivity(
                            dataManager.getUserName(),
                            buildSubscriberPayload(model)
                        )
                            .subscribeOn(schedulerProvider.getIo())
                            .observeOn(schedulerProvider.getUi())
                            .subscribe(
                                { response ->
                                    dataManager.saveSubscriberData("", true)
                                }
                            ) { throwable ->
                            }
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Duration and lastSeek are left out when activityType is exactly "count". For example,
     * "count" gives five keys and any other type gives seven.
     */
    fun buildSubscriberPayload(data: SubscriberData): JsonObject {
        val j = JsonObject()
        j.addProperty(
            "courseId",
            data.getCourseId()
        )
        j.addProperty(
            "contentId",
            data.getContentId()
        )
        j.addProperty(
            "contentType",
            data.getContentType()
        )
        j.addProperty("activityType", data.getActivityType())
        j.addProperty(
            "sourceType",
            data.getSourceType()
        )
        if (data.getActivityType() != "count") {
            j.addProperty(
                "duration",
                data.getDuration()
            )
            j.addProperty(
                "lastSeek",
                data.getLastSeek()
            )
        }
        return j
    }

    /**
     * Retry entry point for flags passed through handleApiError or handleError. "API_ORG_DETAILS"
     * only dismisses the sheet here, while navigateTo retries it.
     */
    override fun showDialog(data: Bundle?, flag: String?) {
        when (flag) {
            "API_ORG_DETAILS" -> {
                dismissSheet()
            }

            "FETCH_BOTTOM_TABS" -> {
                fetchBottomTabs()
            }

            "API_FORCE_UPDATE" -> {
                // Reads back the org code and version name that fetchForceUpdate placed in the
                // error bundle. A null bundle skips the retry.
                data?.let {
                    fetchForceUpdate(
                        data.getString("PARAM_ORG_CODE"),
                        data.getString("PARAM_VERSION_NAME")
                    )
                }
            }

            "FETCH_WEB_ENGAGE_USER_DATA" -> fetchWebEngageUserData(data?.getString("PARAM_EVENT"))

            "API_USER_DETAILS" -> {
                fetchUserDetails()
            }
        }
    }

    /**
     * Second retry entry point. It covers user details, org details and bottom tabs only.
     */
    override fun navigateTo(data: Bundle?, flag: String?) {
        when (flag) {
            "API_USER_DETAILS" -> fetchUserDetails()

            "API_ORG_DETAILS" -> {
                // Retries with the details saved by the last failed fetchOrgDetails. With no saved
                // details, the sheet is dismissed instead.
                pendingLoginDetails?.let { fetchOrgDetails(it) } ?: dismissSheet()
            }

            "FETCH_BOTTOM_TABS" -> fetchBottomTabs()
        }
    }

    /**
     * A Method for handling live trial class deeplinks;
     *
     * @param trialLiveClassData An object that contains session Id which we can use to hit an api
     * for our live class Item Data.
     */
    fun fetchTrialClassDeeplink(trialLiveClassData: TrialLiveClassData) {
        // Does nothing when the session id is null. Otherwise it publishes loading and converts
        // the id to an Int for the request.
        trialLiveClassData.getSessionId()?.let {id ->
            this.trialClassDataLiveData.postValue(Resource.loading())
            compositeDisposable.add(dataManager
                    .getLiveStudentSession(dataManager.getUserName(), id.toInt())
                    .subscribeOn(schedulerProvider.getIo())
                    .observeOn(schedulerProvider.getUi())
                    .subscribe({result ->
                        result.getData().setCourseId(trialLiveClassData.getCourseId())
                        trialClassDataLiveData.postValue(Resource.success(result.getData()))
                    }) { throwable ->
                        val exception: RetrofitException? = throwable as? RetrofitException
                        // The exception is published as a Resource and also handed to handleError,
                        // and it is null when the failure is not a RetrofitException.
                        trialClassDataLiveData.postValue(Resource.createException(exception))
                        handleError(exception)
                    })
        }
    }

    fun getTrialClassDeeplinkData(): LiveData<Resource<TrialClassDeeplinkDataModel>> {
        return trialClassDataLiveData
    }

    fun fetchBatchCode(selectedCourseId: String?) {
        // On success the response code is published as a string, for example code 201 becomes
        // "201".
        this.batchCodeLiveData.setValue(Resource.loading())
        compositeDisposable.add(dataManager
                .getBatchDetails(dataManager.getUserName(), selectedCourseId)
                .subscribeOn(schedulerProvider.getIo())
                .observeOn(schedulerProvider.getUi())
                .subscribe({ response -> batchCodeLiveData.setValue(Resource.success(response.getCode().toString())) }, { throwable -> batchCodeLiveData.setValue(Resource.createError(RetrofitErrorWrapper(throwable as? RetrofitException))) }))
    }

    fun fetchBatchOverview(selectedCourseId: String?) {
        batchOverViewLiveData.setValue(Resource.loading())
        // The stored value -1 means no profile is selected and is sent as null. For example, 12 is
        // sent as 12 and -1 is sent as null.
        val selectedProfileId: Int? = if (dataManager.getSelectedProfileId() != -1) dataManager.getSelectedProfileId() else null
        compositeDisposable.add(dataManager
                .getBatchOverview(dataManager.getUserName(), selectedCourseId, selectedProfileId)
                .subscribeOn(schedulerProvider.getIo())
                .observeOn(schedulerProvider.getUi())
                .subscribe({ response -> batchOverViewLiveData.setValue(Resource.success(response.getCode().toString())) }, { throwable -> batchOverViewLiveData.setValue(Resource.createError(RetrofitErrorWrapper(throwable as? RetrofitException), selectedCourseId)) }))
    }

    fun fetchUserDetails() {
        // Starts the login chain. A parsed user leads to fetchOrgDetails, and a null parse
        // publishes an exception.
        compositeDisposable.add((dataManager
                .getUserDetails(dataManager.getUserName()))
                .subscribeOn(schedulerProvider.getIo())
                .observeOn(schedulerProvider.getUi())
                .subscribe({ userDetails ->
                    val userLoginDetails: UserLoginDetails? =
                        handleUserDetails(
                            userDetails
                        )
                    if (userLoginDetails == null) userDetailsLiveData.setValue(
                        Resource.createException(
                            Exception("Error Occurred")
                        )
                    ) else {
                        // The org request is started before retryCount is reset. Both happen in
                        // the same ui callback.
                        fetchOrgDetails(userLoginDetails)
                        if (ClassplusApplication.retryCount > 0) {
                            ClassplusApplication.retryCount = 0
                        }
                    }
                }) { throwable ->
                    if (throwable is RetrofitException) {
                        handleApiError(
                            throwable,
                            null,
                            "API_USER_DETAILS"
                        )
                    }
                    userDetailsLiveData.setValue(Resource.createException(Exception("Error Occurred")))
                })
    }

    /**
     * Returns null without publishing anything when parsing fails, and the caller then publishes
     * the exception. On success the raw JSON is published as a string before the user checks run.
     */
    fun handleUserDetails(userDetails: JsonObject?): UserLoginDetails? {
        val userLoginDetails: UserLoginDetails = UserLoginDetails.parseUserDetails(userDetails)
            ?: return null
        userDetailsLiveData.setValue(Resource.success(userDetails.toString()))
        val userId: Int = dataManager.getUserId()
        val previousUserId: Int = dataManager.getPreviousUserId()
        // When a valid previous user id differs from the current one, cached content is cleared
        // and a SessionExpired event is posted. For example, previous 42 and current 57 trigger
        // this, while equal ids do not.
        if (isValidInteger(previousUserId) && previousUserId != userId) {
            dataManager.clearContentCache()
            baseViewModel.postEvent(BaseDelegate.ViewEvent.SessionExpired)
            // After a user switch, the previous user id is set to -1, so the next call compares
            // against -1.
            dataManager.setPreviousUserId(-1)
        }
        if (isLoggedIn() && isSignedIn()) {
            // The offline deletion start time is stamped with the current time only when the user
            // is both logged in and signed in.
            dataManager.setOfflineDeletionStartTime(System.currentTimeMillis())
            println("offlineDeletionStartTime: " + dataManager.getOfflineDeletionStartTime())
        }
        return userLoginDetails
    }

    fun isLoggedIn(): Boolean {
        // Compares the stored login mode with the logged-in mode type.
        return dataManager.getLoginMode() == AppConstants.LoginMode.MODE_LOGGED_IN.getType()
    }

    /**
     * Rebuilds a student's login details from stored values without a network call. The parents
     * list is parsed from stored JSON with a TypeToken so that Gson keeps the ParentBaseModel
     * element type.
     */
    fun buildStudentLoginDetails(): StudentLoginDetails {
        val studentLoginDetails = StudentLoginDetails()
        studentLoginDetails.setUser(buildUserBaseModel())
        studentLoginDetails.setStudentId(dataManager.getStudentId())
        val parentsListType = object : TypeToken<ArrayList<ParentBaseModel>>() {}
        studentLoginDetails.setParents(Gson().fromJson<ArrayList<ParentBaseModel>>(dataManager.getParentsJson(), parentsListType.type))
        return studentLoginDetails
    }

    /**
     * Rebuilds a tutor's login details from stored values, including the premium type, expiry and
     * status.
     */
    fun buildTutorLoginDetails(): TutorLoginDetails {
        val tutorLoginDetails = TutorLoginDetails()
        tutorLoginDetails.setUser(buildUserBaseModel())
        tutorLoginDetails.setTutorId(dataManager.getTutorId())
        tutorLoginDetails.setPremiumType(dataManager.getPremiumType())
        tutorLoginDetails.setPremiumExpiry(dataManager.getPremiumExpiry())
        tutorLoginDetails.setPremiumStatus(dataManager.getPremiumStatus())
        return tutorLoginDetails
    }

    /**
     * The guest id is passed to the constructor instead of a setter.
     */
    fun buildGuestLoginDetails(): GuestLoginDetails {
        val guestLoginDetails = GuestLoginDetails(dataManager.getGuestId())
        guestLoginDetails.setUser(buildUserBaseModel())
        return guestLoginDetails
    }

    /**
     * Same pattern as the student builder. The children JSON is parsed with a TypeToken so that
     * the list holds StudentBaseModel items.
     */
    fun buildParentLoginDetails(): ParentLoginDetails {
        val parentLoginDetails = ParentLoginDetails()
        parentLoginDetails.setUser(buildUserBaseModel())
        parentLoginDetails.setParentId(dataManager.getParentId())
        val childrenListType = object : TypeToken<ArrayList<StudentBaseModel>>() {}
        parentLoginDetails.setChildren(Gson().fromJson<ArrayList<StudentBaseModel>>(dataManager.getChildrenJson(), childrenListType.type))
        return parentLoginDetails
    }

    /**
     * Shared by all four login-detail builders, so every role gets the same stored profile fields.
     */
    fun buildUserBaseModel(): UserBaseModel {
        val userBaseModel = UserBaseModel()
        userBaseModel.setBio(dataManager.getBio())
        userBaseModel.setDob(dataManager.getDob())
        userBaseModel.setEmail(dataManager.getEmail())
        userBaseModel.setId(dataManager.getUserId())
        userBaseModel.setImageUrl(dataManager.getImageUrl())
        userBaseModel.setMobile(dataManager.getMobile())
        userBaseModel.setName(dataManager.getName())
        userBaseModel.setType(dataManager.getUserType())
        userBaseModel.setIsSubAdmin(dataManager.getIsSubAdmin())
        return userBaseModel
    }

    fun updateNotificationToken(userId: Int) {
        // Does nothing unless the Application is the app's own subclass and it has a socket
        // manager.
        val classplusApplication = application as? ClassplusApplication
        classplusApplication?.getSocketManager()?.let { socketManager ->
            socketManager.disconnect()
            socketManager.connect(dataManager.getUserName(), userId)
        }
    }

    override fun isProfileComplete(): Boolean {
        return baseViewModel.isProfileComplete()
    }

    fun isReviewerMode(): Boolean {
        return dataManager.isReviewerMode()
    }

    fun fetchGatewayPayload(deeplinkModel: DeeplinkModel?) {
        gatewaysPayloadLiveData.setValue(Resource.loading())
        // Sends the deeplink's first parameter, or null when there is no deeplink.
        compositeDisposable.add((dataManager
                .getGatewaysPayload(dataManager.getUserName(), deeplinkModel?.getParamOne()))
                .subscribeOn(schedulerProvider.getIo())
                .observeOn(schedulerProvider.getUi())
                .subscribe({ gatewaysPayloadResponse -> gatewaysPayloadLiveData.setValue(Resource.success(gatewaysPayloadResponse.getData())) }, { throwable -> gatewaysPayloadLiveData.setValue(Resource.createError(RetrofitErrorWrapper(throwable as? RetrofitException))) }))
    }

    fun getGatewaysLiveData(): LiveData<Resource<GatewaysPayloadData>> {
        return gatewaysPayloadLiveData
    }

    /**
     * A null list gives an empty JSON array. For example, [3, 5] gives [3, 5].
     */
    fun toIntegerJsonArray(intlist: ArrayList<Int>?): JsonArray {
        val jsonArray = JsonArray()
        if (intlist != null) {
            for (i in intlist) {
                jsonArray.add(i)
            }
        }
        return jsonArray
    }

    /**
     * Builds the checkout body. The course list, redemptionId, currentAmount, couponCode,
     * isCouponApplied, returnUrl, color and the constant checkoutPayload 1 are always present, and
     * Gson writes a null value as JSON null instead of leaving the key out.
     */
    fun buildCheckoutPayload(
        courseIds: ArrayList<Int>?,
        redemptionId: String?,
        currentAmount: Int?,
        couponCode: String?,
        isCouponApplied: Int?,
        deliveryAddressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int?>?,
        gatewayCode: String?,
        returnUrl: String?,
        paymentMethod: String?,
        color: String?
    ): JsonObject {
        val j = JsonObject()
        j.add("courseList", toIntegerJsonArray(courseIds))
        j.addProperty("redemptionId", redemptionId)
        j.addProperty("currentAmount", currentAmount)
        j.addProperty("couponCode", couponCode)
        j.addProperty("isCouponApplied", isCouponApplied)
        // gatewayCode, paymentMethod, deliveryAddressId and installmentId are only added when they
        // pass the non-empty or valid-integer checks.
        if (isNonEmptyString(gatewayCode)) j.addProperty("gatewayCode", gatewayCode)
        if (isNonEmptyString(paymentMethod)) j.addProperty("paymentMethod", paymentMethod)
        if (isValidInteger(deliveryAddressId)) j.addProperty("deliveryAddressId", deliveryAddressId)
        if (isValidInteger(installmentId)) j.addProperty("installmentId", installmentId)
        // A non-null installment list is copied element by element, and null elements become JSON
        // null. A null list leaves the key out.
        if (installmentNumbers != null) {
            val array = JsonArray()
            for (integer in installmentNumbers) {
                array.add(integer)
            }
            j.add("installmentNumbers", array)
        }
        j.addProperty("checkoutPayload", 1)
        j.addProperty("returnUrl", returnUrl)
        j.addProperty("color", color)
        // Sent as a string. When no organization is selected, Kotlin's null-safe toString produces
        // "null".
        j.addProperty(
            "isInternationalPayment",
            getSelectedOrganization()?.getIsInternational().toString()
        )
        return j
    }

    fun submitRequest(baseId: String?) {
        // Shows progress, then sends the batch request with the same -1 to null profile mapping
        // that fetchBatchOverview uses.
        baseViewModel.setProgressVisible(true)
        val userId = dataManager.getUserName()
        val selectedProfileId: Int? = if (dataManager.getSelectedProfileId() == -1) null else dataManager.getSelectedProfileId()
        compositeDisposable.add(dataManager
                .requestBatchStudent(userId, baseId, selectedProfileId)
                .subscribeOn(schedulerProvider.getIo())
                .observeOn(schedulerProvider.getUi())
                .subscribe({ response ->
                    baseViewModel.setProgressVisible(false)
                    // On success the server message is shown. An error only hides the progress
                    // indicator.
                    baseViewModel.showMessage(response.getMessage())
                }) { throwable -> baseViewModel.setProgressVisible(false) })
    }

    fun getBatchCodeLiveData(): LiveData<Resource<String>> {
        return batchCodeLiveData
    }

    fun getForceUpdateLiveData(): LiveData<Event<ForceUpdateModel.ForceUpdate?>> {
        return forceUpdateResponseLiveData
    }

    fun getAppSharingLiveData(): LiveData<Event<AppSharingData>> {
        return showRenewalScreenLiveData
    }

    fun getUserDetailsLiveData(): LiveData<Resource<String>> {
        return userDetailsLiveData
    }

    fun getUserType(): Int {
        return dataManager.getUserType()
    }

    fun getProfileImageUrl(): String? {
        return dataManager.getImageUrl()
    }

    fun getLoginSuccessLiveData(): LiveData<Boolean> {
        return loginSuccessLiveData
    }

    fun filterAppSharingData(organizationDetails: OrganizationDetails) {
        // A null list returns early without publishing or saving anything.
        if (organizationDetails.getAppSharingDataList() == null) return
        var appSharingData: AppSharingData? = null
        val selectedIds = dataManager.getSelectedIds()
        val cleanedAppSharingDataList: MutableList<AppSharingData> =
            ArrayList<AppSharingData>()
        // Null entries are dropped and the cleaned list is written back to the organization
        // details, so later readers of that list see no nulls.
        for (data in organizationDetails.getAppSharingDataList()) {
            if (data != null) {
                cleanedAppSharingDataList.add(data)
            }
        }
        organizationDetails.setAppSharingDataList(cleanedAppSharingDataList)
        // With a stored id set, the first entry whose id is not in it is shown, and its id is
        // added and saved. For example, {a, b} with entries [a, b, c] shows c and saves {a, b, c}.
        // If every id is already stored, nothing is shown.
        if (selectedIds != null) {
            // pick the first entry that has not been shown yet and remember it
            for (sharingData in organizationDetails.getAppSharingDataList()) {
                if (sharingData != null && !selectedIds.contains(sharingData.getId())) {
                    sharingData.getId()?.let { selectedIds.add(it) }
                    dataManager.setSelectedIds(selectedIds)
                    appSharingData = sharingData
                    break
                }
            }
        } else if (organizationDetails.getAppSharingDataList().size > 0) {
            val firstAppSharingData: AppSharingData? = organizationDetails.getAppSharingDataList().get(0)
            appSharingData = firstAppSharingData
            if (firstAppSharingData != null) {
                val selectedAppIds: HashSet<String> = HashSet()
                firstAppSharingData.getId()?.let { selectedAppIds.add(it) }
                dataManager.setSelectedIds(selectedAppIds)
            }
        }
        val shownAppSharingData = appSharingData
        // Publishes an Event only when an entry was chosen, so an empty list or one where every id
        // is already stored produces no event.
        if (shownAppSharingData != null) showRenewalScreenLiveData.setValue(
            Event(
                true,
                shownAppSharingData
            )
        )
    }

    override fun isPermissionGranted(): Boolean {
        return baseViewModel.isPermissionGranted()
    }

    override fun setProgressVisible(visible: Boolean) {
        baseViewModel.setProgressVisible(visible)
    }

    override fun showMessage(message: String?) {
        baseViewModel.showMessage(message)
    }

    override fun showBottomSheet(icon: Int?, title: String?, subTitle: String?, positiveText: String?, negativeText: String?) {
        baseViewModel.showBottomSheet(icon, title, subTitle, positiveText, negativeText)
    }

    fun getUserLoginDetailsLiveData(): LiveData<Event<UserLoginDetails>> {
        return userLoginLiveData
    }

    fun getOrgDetailsLiveData(): LiveData<Resource<OrgDetailsResponse>> {
        return orgDetailsLiveData
    }

    fun getToolbarItemsLiveData(): LiveData<Event<ArrayList<ToolbarItem>>> {
        return pages
    }

    fun getCategorySelectionLiveData(): LiveData<Boolean> {
        return selectedCategoryVisibility
    }

    fun handleForceUpdateError(
        retrofitError: RetrofitException?,
        bundle: Bundle?,
        flag: String?
    ) {
        // Force update failures go through handleError rather than handleApiError.
        baseViewModel.handleError(retrofitError, bundle, flag)
    }

    fun getCouponApplyLiveData(): LiveData<Resource<CourseCouponApplyModel>> {
        return observingCouponApplyResponse
    }

    fun getBatchOverViewLiveData(): LiveData<Resource<String>> {
        return batchOverViewLiveData
    }

    fun fetchForceUpdate(orgCode: String?, versionName: String?) {
        // Publishes Event(true, forceUpdate) on success. The forceUpdate value may be null, and
        // any exception while publishing is only printed.
        compositeDisposable.add(dataManager
                .getForceUpdate(orgCode, versionName)
                .subscribeOn(schedulerProvider.getIo())
                .observeOn(schedulerProvider.getUi())
                .subscribe({ forceUpdateModelResponse ->
                    try {
                        forceUpdateResponseLiveData.setValue(
                            Event(
                                true,
                                forceUpdateModelResponse.getForceUpdate()
                            )
                        )
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }
                }) { throwable: Throwable? ->
                    val bundle = Bundle()
                    bundle.putString("PARAM_ORG_CODE", orgCode)
                    bundle.putString("PARAM_VERSION_NAME", versionName)
                    val retrofitException = throwable as? RetrofitException
                    // The failure Event is published before the delegate handles the error.
                    forceUpdateResponseLiveData.setValue(Event(false, null))
                    handleForceUpdateError(
                        retrofitException,
                        bundle,
                        "API_FORCE_UPDATE"
                    )
                })
    }

    /**
     * Both subscribeOn and observeOn use the io scheduler, so performSync runs off the main
     * thread. A null queue is skipped, and errors are ignored.
     */
    fun syncOfflineQueue(offlineDownloadManager: OfflineDownloadManager?) {
        // read the queued offline entries and sync them, both on the io scheduler
        compositeDisposable.add(dataManager
                .getOfflineQueue()
                .subscribeOn(schedulerProvider.getIo())
                .observeOn(schedulerProvider.getIo())
                .subscribe({ offlineQueueList ->
                    if (offlineQueueList != null) {
                        println("Response Offline Sync")
                        // The final two arguments passed to performSync are fixed as false and
                        // null for every call from here.
                        OfflineDownloadWrapper.performSync(
                            dataManager, offlineDownloadManager, offlineQueueList, false, null
                        )
                    }
                }, { throwable: Throwable? -> }))
    }

    override fun isActive(): Boolean {
        return baseViewModel.isActive()
    }

    override fun checkPermissionsArray(vararg permissions: String?): Array<rebus.permissionutils.PermissionEnum> {
        return baseViewModel.checkPermissionsArray(*permissions)
    }

    override fun isOtpRequired(): Boolean {
        return baseViewModel.isOtpRequired()
    }

    override fun getUser(): UserBaseModel? {
        return baseViewModel.getUser()
    }

    override fun isVerified(): Boolean {
        return baseViewModel.isVerified()
    }

    override fun isMobileVerified(): Boolean {
        return baseViewModel.isMobileVerified()
    }

    override fun isSignedIn(): Boolean {
        return baseViewModel.isSignedIn()
    }

    fun resetCache() {
        // Forwards to the delegate's resetSession with the fixed flags false and true.
        baseViewModel.resetSession(false, true)
    }

    fun saveUtmData(utmModel: UtmModel?, appOpenCtaName: String?) {
        // The saved flag is set before the UTM source and the app-open CTA name are stored.
        dataManager.setIsUtmSaved(true)
        dataManager.saveUtmSource(utmModel, appOpenCtaName)
    }

    fun getSessionKey(): String? {
        return dataManager.getSessionKey()
    }

    /**
     * Course ids are added as JSON strings. A null list gives an empty courseList, and the coupon
     * code may be written as JSON null.
     */
    fun buildCouponPayload(courseIds: ArrayList<String>?, couponCode: String?): JsonObject {
        val j = JsonObject()
        val courseList = JsonArray()
        if (courseIds != null) for (courseId in courseIds) {
            courseList.add(courseId)
        }
        j.add("courseList", courseList)
        j.addProperty("couponCode", couponCode)
        return j
    }

    fun applyCoupon(couponCode: String?, courseIds: ArrayList<String>?) {
        // No loading state is published before this request. The result goes to
        // observingCouponApplyResponse.
        compositeDisposable.add(dataManager
                .applyCourseCoupon(dataManager.getUserName(), buildCouponPayload(courseIds, couponCode))
                .subscribeOn(schedulerProvider.getIo())
                .observeOn(schedulerProvider.getUi())
                .subscribe({ courseCouponApplyModel -> observingCouponApplyResponse.setValue(Resource.success(courseCouponApplyModel)) }, { throwable -> observingCouponApplyResponse.setValue(Resource.createError(RetrofitErrorWrapper(throwable as? RetrofitException))) }))
    }

    /**
     * Publishes loading, then sends the checkout body built by buildCheckoutPayload to
     * createCartUrl for the given cart id. The arguments are passed to the builder in its own
     * parameter order, which differs from this method's order, so both lists must be kept aligned
     * when parameters change.
     */
    fun placeOrder(
        cartId: String?,
        gatewayCode: String?,
        courseIds: ArrayList<Int>?,
        redemptionId: String?,
        currentAmount: Int?,
        couponCode: String?,
        isCouponApplied: Int?,
        deliveryAddressId: Int?,
        returnUrl: String?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int?>?,
        paymentMethod: String?,
        color: String?
    ) {
        cartLiveData.setValue(Resource.loading())
        compositeDisposable.add(dataManager
                .createCartUrl(
                    dataManager.getUserName(),
                    cartId,
                    buildCheckoutPayload(
                        courseIds, redemptionId, currentAmount, couponCode, isCouponApplied,
                        deliveryAddressId, installmentId, installmentNumbers, gatewayCode,
                        returnUrl, paymentMethod, color
                    )
                )
                .subscribeOn(schedulerProvider.getIo())
                .observeOn(schedulerProvider.getUi())
                .subscribe({ cartResponseModel -> cartLiveData.setValue(Resource.success(cartResponseModel.getData())) }, { throwable -> cartLiveData.setValue(Resource.createError(RetrofitErrorWrapper(throwable as? RetrofitException))) }))
    }

    fun reloadHome() {
        baseViewModel.reloadHomeScreen()
    }

    fun fetchCustomerFeedback(forceSet: String? = "") {
        customerFeedbackResponseLiveData.setValue(Resource.loading())
        compositeDisposable.add(dataManager
                .getCustomerFeedbackQuestion(dataManager.getUserName(), forceSet)
                .subscribeOn(schedulerProvider.getIo())
                .observeOn(schedulerProvider.getUi())
                .subscribe({ customerFeedbackModelResponseModel ->
                    if (customerFeedbackModelResponseModel.getCustomerFeedbackModel()?.getOptions() == null)
                        customerFeedbackResponseLiveData.setValue(Resource.createError(null))
                    else customerFeedbackResponseLiveData.setValue(Resource.success(customerFeedbackModelResponseModel))
                }) { throwable -> customerFeedbackResponseLiveData.setValue(Resource.createError(RetrofitErrorWrapper(throwable as? RetrofitException))) })
    }

    fun fetchBottomTabs() {
        // Publishes loading, then sends the bottom tabs request, which also carries the reviewer
        // flag.
        bottomTabsResponseLiveData.setValue(Resource.loading())
        compositeDisposable.add(dataManager
                .getBottomTabs(dataManager.getUserName())
                .subscribeOn(schedulerProvider.getIo())
                .observeOn(schedulerProvider.getUi())
                .subscribe({ bottomTabResponse ->
                    dataManager.setIsReviewer(bottomTabResponse.getData()?.isReviewer() ?: -1)
                    bottomTabsResponseLiveData.setValue(Resource.success(bottomTabResponse))
                    if (ClassplusApplication.retryCount > 0) {
                        ClassplusApplication.retryCount = 0
                    }
                }) { throwable ->
                    val retrofitException = throwable as? RetrofitException
                    bottomTabsResponseLiveData.setValue(Resource.createError(RetrofitErrorWrapper(retrofitException)))
                    // Every failure is handed to the delegate with the "FETCH_BOTTOM_TABS" retry
                    // flag, including ones that are not a RetrofitException, which pass as null.
                    handleApiError(
                        retrofitException,
                        null,
                        "FETCH_BOTTOM_TABS"
                    )
                })
    }

    fun saveIsKotlinAppFirstLaunchFlag(flag: Boolean) {
        dataManager.setKotlinAppFirstLaunchFlag(flag)
    }

    fun getSelectedProfileId(): Int {
        return dataManager.getSelectedProfileId()
    }

    fun getIsKotlinAppFirstLaunchFlag(): Boolean {
        return dataManager.getKotlinAppFirstLaunchFlag()
    }

    fun resetNotificationCount() {
        // Sets the stored notification count to 0. handleLoginSuccess sets it again from the
        // user's login details.
        dataManager.setNotificationCount(0)
    }

    /**
     * Converts each entry's string value according to its datatype. For example, "double" with
     * "2.5" becomes 2.5. Kotlin's toBoolean gives true only for "true" in any letter case and
     * never throws. Unknown datatypes are set as strings. A failed number conversion ends the
     * loop, so later entries are skipped, and only an error is logged.
     */
    private fun setWebEngageAttributes(userData: WebEngageUserDataResponseModel) {
        try {
            for (webEngageUserData in userData.getData()) {
                val webEngage: User = WebEngage.get().user()
                when (webEngageUserData.getDatatype()) {
                    "double" -> {
                        webEngage.setAttribute(webEngageUserData.getKey(), webEngageUserData.getValue().toDouble())
                    }

                    "string" -> {
                        webEngage.setAttribute(webEngageUserData.getKey(), webEngageUserData.getValue())
                    }

                    "int" -> {
                        webEngage.setAttribute(webEngageUserData.getKey(), webEngageUserData.getValue().toInt())
                    }

                    "bool" -> {
                        webEngage.setAttribute(webEngageUserData.getKey(), webEngageUserData.getValue().toBoolean())
                    }

                    else -> {
                        webEngage.setAttribute(webEngageUserData.getKey(), webEngageUserData.getValue())
                    }
                }
            }
            Log.i(TAG, "getWebEngageUserData: onApiSuccess: WE data attributes set successfully.")
        } catch (e: Exception) {
            Log.e(TAG, "getWebEngageUserData: ${e.message}")
        }
    }

    fun fetchWebEngageUserData(event: String?) {
        // Requests the WebEngage attributes for the given event. On success they are applied to
        // the WebEngage user.
        compositeDisposable.add(dataManager.getWebEngageData(dataManager.getUserName(), event)
            .subscribeOn(schedulerProvider.getIo())
            .observeOn(schedulerProvider.getUi())
            .subscribe({ jsonObjectModel ->
                setWebEngageAttributes(jsonObjectModel)
            }) { throwable ->
                val retrofitException: RetrofitException? = throwable as? RetrofitException
                // The event name goes into the bundle so that showDialog with
                // "FETCH_WEB_ENGAGE_USER_DATA" can re-send the same request.
                val bundle = Bundle()
                bundle.putString("PARAM_EVENT", event)
                handleError(retrofitException, bundle,
                    "FETCH_WEB_ENGAGE_USER_DATA"
                )
            })
    }

    override fun handleError(retrofitError: RetrofitException?, bundle: Bundle?, flag: String?) {
        // Every error path that is not handled through handleApiError ends up here. The flag and
        // bundle reach showDialog or navigateTo when the user retries.
        baseViewModel.handleError(retrofitError, bundle, flag)
    }

    companion object {
        /**
         * Log tag used by setWebEngageAttributes.
         */
        private const val TAG = "HomeScreensViewModel"
    }

}

/*
 * Base presenter that keeps the data source, the RxJava schedulers, a CompositeDisposable and a
 * main-thread coroutine scope for as long as one view is attached. A subclass attaches its view
 * with attachView or onAttach, then starts Rx calls through getCompositeDisposable and coroutines
 * in getMvpCoroutineScope. onDetach cancels both kinds of work and drops the view. Failed calls go
 * through handleError and its aliases, which choose between session expiry, a network error and
 * the server's message. A 401 can instead renew the token through renewSession and hand the call's
 * bundle back to retryAction or showDialog, so a subclass can repeat the call. The user, role and
 * organisation getters read the stored session values afresh on every call.
 */
package co.classplus.app.ui.base;

import android.content.pm.PackageManager;
import android.os.Bundle;

import app.data.DelegatingApiService;
import app.mvp.BaseView;
import app.mvp.MvpView;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.base.AuthTokenModel;
import co.classplus.app.data.model.base.UserBaseModel;
import co.classplus.app.data.model.jwplayer.HelpVideoData;
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.utils.AppConstants;

import com.google.gson.JsonObject;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import retrofit2.Response;

import rebus.permissionutils.PermissionEnum;
import schedulers.SchedulerProvider;

/**
 * The presenter every screen's presenter extends: holds the data manager, the schedulers and the
 * subscriptions, and the view while it is attached.
 */
public class BasePresenter<V> implements MvpView<V> {

    private final DelegatingApiService dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable;
    /**
     * Null whenever no view is attached; isViewAttached and every error path test it before using
     * it, and onDetach is what resets it.
     */
    private V mvpView;
    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, so one failed child coroutine does
     * not cancel its siblings, and coroutines launched here run on the UI thread.
     */
    private final CoroutineScope mvpCoroutineScope = CoroutineScopeKt.MainScope();

    /**
     * The constructor only stores the three collaborators; no view exists until attachView or
     * onAttach runs.
     */
    @Inject
    public BasePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    /**
     * Delegates to attachView, so a subclass that overrides attachView also changes what onAttach
     * does.
     */
    public void onAttach(V mvpView) {
        attachView(mvpView);
    }

    @Override
    public void initViews() {
    }

    /** Drops the view and disposes of the calls still running for it. */
    @Override
    public void onDetach() {
        // clear rather than dispose: the composite disposes what it holds but still accepts new
        // disposables, so the same presenter can be attached again and start new calls.
        compositeDisposable.clear();
        // Cancels only the scope's children and leaves the scope's own job active, so coroutines
        // launched after a later attach still run.
        JobKt.cancelChildren(mvpCoroutineScope.getCoroutineContext(), null);
        // After this, isViewAttached is false and the error handlers skip every screen branch.
        mvpView = null;
    }

    @Override
    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    /** The attached view, under the name some presenters read it by. */
    public V getDeletedAPIUserCallback() {
        return mvpView;
    }

    public V getView() {
        return mvpView;
    }

    /** Tab screens attach their view like any other screen. */
    public boolean isTabViewAttached() {
        return isViewAttached();
    }

    /** A parent acts for a student, so their requests name the student. */
    public boolean isStudentIdRequired() {
        return isParent();
    }

    @Override
    public DelegatingApiService getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * A 401 ends the session; a call that got no answer shows the network error; any other
     * failure shows the server's message.
     */
    @Override
    public void handleError(RetrofitException error, Bundle bundle, String tag) {
        // Anything that is not a BaseView, including null, never reaches the screen branches; an
        // attached view of another type has no error shown at all.
        if (!(mvpView instanceof BaseView)) {
            // a presenter with no screen (a background service's): a 401 renews the session and
            // repeats the call
            if (mvpView == null && error != null && error.getCode() == 401 && bundle != null) {
                // All three conditions are needed, because without a bundle there is nothing to
                // hand back to onCallback; a 401 with no bundle is dropped here like every other
                // failure.
                handleAuthError(bundle, tag);
            }
            return;
        }
        BaseView view = (BaseView) mvpView;
        // A null error still reaches the screen, as a null message; what that displays is up to
        // the view.
        if (error == null) {
            view.showError((String) null);
        } else if (error.getCode() == 401) {
            // This is tested before the network case, so a 401 ends the session whatever else the
            // exception carries.
            view.onSessionExpired();
        } else if (error.getResponse() == null && error.getCause() instanceof IOException) {
            // Only a failure with no response and an IOException cause (a socket timeout, for
            // example) lands here; an HTTP 500 has a response and falls to the last branch with
            // its message, bundle and tag.
            view.showNetworkError();
        } else {
            view.showError(error.getErrorMessage(), bundle, tag);
        }
    }

    @Override
    public boolean isSignedIn() {
        // Any stored mode other than the logged-in type counts as signed out.
        return dataManager.getLoggedInMode() == AppConstants.LoginMode.MODE_LOGGED_IN.getType();
    }

    @Override
    public boolean isTutor() {
        // Each role check reads the stored user type again, so a switch of account shows up at the
        // next call.
        return dataManager.getCurrentUserType() == AppConstants.UserType.TUTOR.getValue();
    }

    @Override
    public boolean isStudent() {
        return dataManager.getCurrentUserType() == AppConstants.UserType.STUDENT.getValue();
    }

    @Override
    public boolean isParent() {
        return dataManager.getCurrentUserType() == AppConstants.UserType.PARENT.getValue();
    }

    /** The tutor owns the organisation's content; students and parents only view it. */
    @Override
    public boolean isActive() {
        return isTutor();
    }

    @Override
    public boolean isMobileVerified() {
        String mobile = dataManager.getCurrentUserMobile();
        // A null or empty stored mobile counts as unverified; the number's form is not checked.
        return mobile != null && !mobile.isEmpty();
    }

    @Override
    public boolean isVerified() {
        // A signed-in user without a stored mobile is not verified.
        return isSignedIn() && isMobileVerified();
    }

    @Override
    public UserBaseModel getUser() {
        // Callers must check for null before reading fields, because a signed-out session yields
        // no model.
        if (!isSignedIn()) {
            return null;
        }
        // A new model is built on every call, so two calls never return the same object.
        UserBaseModel user = new UserBaseModel();
        user.setId(dataManager.getCurrentUserId());
        user.setType(dataManager.getCurrentUserType());
        user.setName(dataManager.getCurrentUserName());
        user.setEmail(dataManager.getCurrentUserEmail());
        user.setMobile(dataManager.getCurrentUserMobile());
        user.setImageUrl(dataManager.getCurrentUserImgUrl());
        return user;
    }

    /** The signed-in user, under the name some presenters read it by. */
    public UserBaseModel getCurrentUser() {
        return getUser();
    }

    @Override
    public OrganizationDetails getSelectedOrganization() {
        // Built fresh on each call and without checking sign-in, so a signed-out caller still gets
        // an object holding whatever the data source stores.
        OrganizationDetails org = new OrganizationDetails();
        org.setOrgId(dataManager.getOrgId());
        org.setOrgCode(dataManager.getOrgCode());
        org.setOrgName(dataManager.getOrgName());
        return org;
    }

    @Override
    public OrganizationDetails getOrganizationDetails() {
        return getSelectedOrganization();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ArrayList<HelpVideoData> getHelpVideos() {
        // The cast through ArrayList<?> checks at run time only that the result is an ArrayList;
        // element types are checked only where an element is read as HelpVideoData.
        return (ArrayList<HelpVideoData>) (ArrayList<?>) dataManager.getHelpVideos();
    }

    /** The permissions among the given manifest names that the app does not hold yet. */
    @Override
    public PermissionEnum[] checkPermissionsArray(String... permissions) {
        // The result is a zero-length array when every permission is held or none is given; null
        // entries are skipped.
        List<PermissionEnum> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (permission != null && ClassplusApplication.context.checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                // Duplicates in the input stay duplicated in the result, one PermissionEnum per
                // missing name.
                missing.add(PermissionEnum.fromManifestPermission(permission));
            }
        }
        return missing.toArray(new PermissionEnum[0]);
    }

    /**
     * A call failed with 401: renews the access token with the stored refresh token and hands the
     * failed call's data back to onCallback under its tag; when renewal fails the session ends.
     * Runs on the caller's thread, as the blocking calls that use it do.
     */
    public void handleAuthError(Bundle bundle, String tag) {
        // On success the bundle goes back through onCallback, which by default reaches
        // retryAction; nothing is shown on the screen.
        if (renewSession()) {
            onCallback(bundle, tag);
            return;
        }
        // When renewal fails and no BaseView is attached, as in the viewless branch of
        // handleError, the failure ends without any notice.
        if (mvpView instanceof BaseView) {
            ((BaseView) mvpView).onSessionExpired();
        }
    }

    /** Renews the access token with the stored refresh token (blocking); false when it can't. */
    private boolean renewSession() {
        // The stored session key is what gets sent as the refresh token, together with the stored
        // org id.
        JsonObject params = new JsonObject();
        params.addProperty("refreshToken", dataManager.getSessionKey());
        params.addProperty("orgId", dataManager.getOrgId());
        try {
            // execute() blocks until an answer arrives or the call fails; notifyUpdate moves this
            // work to the io scheduler, while handleAuthError does not.
            Response<AuthTokenModel> response = dataManager.refreshTokenCall(params).execute();
            AuthTokenModel body = response.body();
            // A non-2xx status, an empty body or a body without a token all return false; a 401 on
            // the refresh call itself, for example, ends the session.
            if (response.isSuccessful() && body != null && body.getAuthToken() != null) {
                // The new token is stored through setRegion and its expiry through
                // setPrefStringSeven, both before true is returned.
                dataManager.setRegion(body.getAuthToken().getToken());
                dataManager.setPrefStringSeven(body.getAuthToken().getTokenExpiryTime());
                return true;
            }
        } catch (IOException e) {
            // no answer: the session is treated as expired
        }
        // Reached on any refused answer or IOException; other exceptions are not caught and leave
        // this method.
        return false;
    }

    /**
     * A call the session ran out for, told on the main thread: renews the session off it, then
     * repeats the call through showDialog with the bundle's data, or ends the session.
     */
    public void notifyUpdate(Bundle bundle, String tag) {
        // The work is added to the composite, so onDetach cancels a pending renewal and its
        // callback never runs against a view that is gone. An exception other than IOException is
        // only printed, and the screen is not told.
        compositeDisposable.add(Single.fromCallable(this::renewSession)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(renewed -> {
                    // Unlike handleAuthError, a renewal here leads to showDialog rather than
                    // onCallback, and the result arrives on the ui scheduler.
                    if (renewed) {
                        showDialog(bundle, tag);
                    } else if (mvpView instanceof BaseView) {
                        ((BaseView) mvpView).onSessionExpired();
                    }
                }, Throwable::printStackTrace));
    }

    /** The scope the Kotlin presenters launch their coroutines in. */
    public CoroutineScope getMvpCoroutineScope() {
        // This is the scope whose children onDetach cancels, so coroutines launched here stop when
        // the view detaches.
        return mvpCoroutineScope;
    }

    /** Takes back the data of a call that handleAuthError renewed the session for. */
    public void onCallback(Bundle bundle, String tag) {
        // A subclass may override retryAction alone; overriding onCallback instead bypasses it.
        retryAction(bundle, tag);
    }

    /** Repeats the call that the bundle and tag name; presenters that can repeat one override this. */
    public void retryAction(Bundle bundle, String code) {
    }

    /**
     * The user asked to repeat a failed call: the bundle holds its arguments and the tag names it.
     * Presenters that can repeat a call override this.
     */
    public void showDialog(Bundle bundle, String tag) {
    }

    /** The name some presenters call handleError by. */
    public void handleApiError(RetrofitException error, Bundle bundle, String tag) {
        handleError(error, bundle, tag);
    }

    /** A failed background call the user did not ask for: only an ended session is told. */
    public void handleSilentError(RetrofitException error, Bundle bundle, String tag) {
        // Only a 401 with a BaseView attached reaches the screen; a null error and every other
        // failure, network errors included, are dropped.
        if (error != null && error.getCode() == 401 && mvpView instanceof BaseView) {
            ((BaseView) mvpView).onSessionExpired();
        }
    }

    /** A guest session: the app was opened without signing up, as the guest login stores it. */
    public boolean isPermissionGranted() {
        // A guest type stored while the mode is not logged in returns false.
        return isSignedIn() && dataManager.getCurrentUserType() == AppConstants.UserType.GUEST.getValue();
    }

    /** The name the class-timing presenters call handleError by. */
    public void handleErrorOnView(RetrofitException error, Bundle bundle, String tag) {
        handleError(error, bundle, tag);
    }

    /** Repeats the call a tag names, with its saved arguments; presenters that retry override it. */
    public void onRetry(Bundle bundle, String tag) {
    }

    /** Shows a failed call's error the way handleError does. */
    public void showRetrofitError(RetrofitException error, String tag) {
        // With a null bundle, showError gets only the tag and no retry arguments.
        handleError(error, null, tag);
    }
}

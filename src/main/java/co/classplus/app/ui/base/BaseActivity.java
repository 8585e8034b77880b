/*
 * Serves as the base that every screen's activity extends. In onCreate it builds the Dagger
 * component; it turns presenter and view-model callbacks into toasts and a single progress dialog.
 * A lapsed session gets one blocking dialog that restarts the app. Permission results are passed
 * on to PermissionRequester, and PermissionStore keeps refusals in SharedPreferences across
 * launches. Calls must come after onCreate, which sets up permissionStore and mActivityComponent.
 */
package co.classplus.app.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.data.DelegatingApiService;
import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.di2.ActivityModule;
import app.extensions.ExtensionsKtKt;
import app.mvp.BaseView;
import app.mvp.ViewModelFactory;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.payments.settings.FeeSettingsModel;
import co.classplus.app.data.model.payments.ezcred.CreateLeadResponse;
import co.rios.aeqhq.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import permissions.PermissionRequester;
import schedulers.SchedulerProvider;

/**
 * The activity every screen extends. It shows the messages, errors and progress that its
 * fragments, view holders and presenters forward to it, and keeps which permissions the user has
 * refused for good.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Marked for injection, but onCreate only builds the component and does not inject this
     * activity, so these three fields stay null until inject is called on mActivityComponent.
     */
    @Inject
    public DelegatingApiService dataManager;
    @Inject
    public SchedulerProvider schedulerProvider;
    @Inject
    public ViewModelFactory presenterProvider;

    /** The screen's graph: its presenters, view models and data manager (AppComponent.inject). */
    public AppComponent mActivityComponent;
    public PermissionStore permissionStore;
    public ProgressDialog progressDialog;
    private Integer selectedTab;
    private AlertDialog sessionDialog;

    /** The permissions refused with "don't ask again": true once refused that way twice. */
    public static class PermissionStore {
        /**
         * Kept in a private preferences file named permission_store, so entries survive restarts.
         */
        private final SharedPreferences prefs;

        public PermissionStore(Context context) {
            prefs = context.getSharedPreferences("permission_store", Context.MODE_PRIVATE);
        }

        /**
         * Builds a fresh map from every stored entry and skips any value that is not a Boolean;
         * changes to the returned map are not saved until setPermissionMap is called.
         */
        public Map<String, Boolean> getPermissionMap() {
            Map<String, Boolean> map = new HashMap<>();
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (entry.getValue() instanceof Boolean) {
                    map.put(entry.getKey(), (Boolean) entry.getValue());
                }
            }
            return map;
        }

        /**
         * Clears the file first, so a permission left out of the map is forgotten; a null value is
         * stored as false, and apply writes in the background without blocking.
         */
        public void setPermissionMap(Map<String, Boolean> map) {
            SharedPreferences.Editor editor = prefs.edit().clear();
            for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                editor.putBoolean(entry.getKey(), Boolean.TRUE.equals(entry.getValue()));
            }
            editor.apply();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionStore = new PermissionStore(this);
        // Built after super.onCreate and permissionStore, from the application's component and an
        // ActivityModule tied to this activity; if getApplication is not a ClassplusApplication,
        // the cast throws ClassCastException.
        mActivityComponent = DaggerAppComponent.builder()
                .applicationComponent(((ClassplusApplication) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /** Hands the system's answer to a permission request made from this activity's views. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after the framework's own handling, so PermissionRequester sees the same request
        // code and results.
        PermissionRequester.handleResult(this, requestCode, permissions, grantResults);
    }

    /** Called by a fragment when it attaches to this activity. */
    public void attachView() {
    }

    @Override
    public void showMessage(String message) {
        // A null message shows nothing, so showSuccess and showBanner with null stay silent.
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String message) {
        // A null message falls back to the something_went_wrong string, so an error always shows a
        // toast.
        showMessage(message != null ? message : getString(R.string.something_went_wrong));
    }

    @Override
    public void showError(int resId) {
        showError(getString(resId));
    }

    @Override
    public void showSuccess(String message) {
        showMessage(message);
    }

    @Override
    public void showNetworkError() {
        showError(getString(R.string.no_internet_connection));
    }

    /**
     * status is ignored, so success and failure banners show the same short toast.
     */
    public void showBanner(String message, boolean status) {
        showMessage(message);
    }

    public void showProgress() {
        // Dismisses any showing dialog first, so at most one progress dialog is visible. The
        // dialog cannot be cancelled with Back, so each showProgress needs a later hideProgress.
        hideProgress();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing when no dialog was made or it is already gone; the reference is kept, so
        // isProgressShowing then reads false.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    public void dismissDialogs() {
        hideProgress();
    }

    public void clearActivityDialog() {
        dismissDialogs();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public ViewGroup getRootView() {
        return findViewById(android.R.id.content);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /** A presenter's call started: the progress shows until its refreshData (as PermissionFragment does). */
    @Override
    public void showEmptyState() {
        showProgress();
    }

    /** A presenter's call ended: the progress closes. */
    @Override
    public void refreshData() {
        hideProgress();
    }

    /** Hides the soft keyboard: the fragments call it as they leave a text field or open a picker. */
    public void notifyActivityRefresh() {
        ExtensionsKtKt.hideKeyboard(getWindow().getDecorView());
    }

    /** A call the session ran out for: OK clears the session and opens the launcher to sign in again. */
    @Override
    public void onSessionExpired() {
        // Returns early while the dialog is showing, so several failing calls at once produce one
        // dialog, not a stack of them.
        if (sessionDialog != null && sessionDialog.isShowing()) return;
        // Not cancellable, so OK is the only way out. OK clears the session manager, then the data
        // manager's stored session, and only then restarts, so the restarted app finds no session.
        sessionDialog = new AlertDialog.Builder(this).setMessage(R.string.session_expired).setCancelable(false)
                .setPositiveButton(R.string.ok_caps, (dialog, which) -> {
                    ((ClassplusApplication) getApplication()).getSessionManager().reset();
                    ((ClassplusApplication) getApplication()).getApplicationComponent().dataManager().clearSession();
                    ExtensionsKtKt.restartApp(this);
                }).show();
    }

    /** Shows what a screen's view model hands its BaseDelegate: messages, a failed call's message (the server's), a lapsed session. */
    public void observeViewEvents(BaseDelegate base) {
        // Observed with this activity as the owner; event types other than the four below are
        // ignored, and a snackbar message is shown as a toast like any other message.
        base.getViewEvents().observe(this, event -> {
            if (event instanceof BaseDelegate.ViewEvent.Error) showError(((BaseDelegate.ViewEvent.Error) event).getMessage());
            else if (event instanceof BaseDelegate.ViewEvent.Message.Info) showMessage(((BaseDelegate.ViewEvent.Message.Info) event).getMessage());
            else if (event instanceof BaseDelegate.ViewEvent.Message.SnackbarMessage) showMessage(((BaseDelegate.ViewEvent.Message.SnackbarMessage) event).getMessage());
            else if (event instanceof BaseDelegate.ViewEvent.SessionExpired) onSessionExpired();
        });
    }

    @Override
    public void handleDeepLink(Bundle bundle, String url, String branchAction) {
    }

    @Override
    public void onFeeSettingsLoaded(FeeSettingsModel feeSettings) {
    }

    @Override
    public void onLeadCreated(CreateLeadResponse model) {
    }

    /** Every caller hands a string resource here (an error, a missing access or permission): it is shown. */
    @Override
    public void setSelectedTab(int selectedTab) {
        // Stored before it is shown, so getSelectedTab2 returns it afterwards; before the first
        // call, getSelectedTab2 returns null.
        this.selectedTab = selectedTab;
        showError(selectedTab);
    }

    @Override
    public Integer getSelectedTab2() {
        return selectedTab;
    }

    /** Every caller hands a message here (a done action, an error, a missing permission): it is shown, as setSelectedTab's. */
    @Override
    public void setNavigationTitle(int navigationTitle) {
        // The resource is resolved here, so an id that does not exist throws
        // Resources.NotFoundException.
        showMessage(getString(navigationTitle));
    }
}

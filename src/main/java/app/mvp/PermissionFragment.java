/*
 * Abstract fragment base that forwards view callbacks to its host BaseActivity and runs a
 * runtime-permission flow for subclasses. The host is stored in `activity` by onAttach and cleared
 * in onDetach, so every delegating method is a no-op while it is null. A permission request first
 * shows a PermissionsDialog that explains the permissions not yet granted. On accept, the request
 * goes through PermissionRequester, and onRequestPermissionsResult passes the system answer back
 * to it. Results are recorded in the activity's permissionStore map, keyed by permission string,
 * which isPermissionGranted, buildPermissionResult and handlePermissionResult all read or rewrite.
 */
package app.mvp;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import app.util.ErrorLogger;
import app.util.Logger;
import app.util.PermissionRequest;

import butterknife.Unbinder;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.base.Permissions;
import co.classplus.app.data.model.payments.ezcred.CreateLeadResponse;
import co.classplus.app.data.model.payments.settings.FeeSettingsModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.utils.ViewUtils;
import co.rios.aeqhq.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.dialog.PermissionsDialog;
import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.di2.ActivityModule;
import app.config.AppEnvironment;
import permissions.PermissionRequester;
import permissions.PermissionUtils;
import rebus.permissionutils.PermissionEnum;
import storage.DeviceStorageUtils;

public abstract class PermissionFragment extends Fragment implements BaseView {

    public boolean initialized = false;
    /** Set once the fragment's first page of data was asked for. */
    private boolean dataLoaded;

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }
    @Inject
    public ViewModelFactory presenter;
    public BaseActivity activity;
    public ProgressDialog progressDialog;
    public Unbinder unbinder;
    public ViewGroup parentView;


    /**
     * Updates the activity's stored permission map, then picks a PermissionRequest subtype by
     * request code. Only askedPermissions reaches the new object; the granted, denied and
     * never-ask lists are applied by the caller afterwards.
     */
    private PermissionRequest buildPermissionResult(int requestCode, ArrayList<PermissionEnum> grantedPermissions, ArrayList<PermissionEnum> deniedPermissions, ArrayList<PermissionEnum> neverAskPermissions, ArrayList<PermissionEnum> askedPermissions) {
        // A null map is replaced by an empty one, so the method works on the first request. The
        // map is written back once both loops are done.
        Map<String, Boolean> permissionMap = getBaseActivity().permissionStore.getPermissionMap();
        if (permissionMap == null)
            permissionMap = new HashMap<>();
        // A granted permission drops its entry, so its never-ask history is lost.
        for (PermissionEnum item : grantedPermissions) {
            permissionMap.remove(item.toString());
        }
        // A never-ask permission is stored as false the first time and as true whenever it already
        // has an entry. For example, CAMERA refused with never-ask twice in a row goes absent,
        // then false, then true, unless it is granted in between.
        for (PermissionEnum item : neverAskPermissions) {
            if (!permissionMap.containsKey(item.toString())) {
                permissionMap.put(item.toString(), false);
            } else {
                permissionMap.put(item.toString(), true);
            }
        }
        getBaseActivity().permissionStore.setPermissionMap(permissionMap);

        // Request codes 1021 to 1024 share one result type, and any code not listed gets
        // PermissionRequestGeneric.
        switch (requestCode) {
            case 1008:
                return new PermissionRequest.PermissionRequestImagePicker(requestCode, askedPermissions);
            case 1009:
                return new PermissionRequest.PermissionRequestDocumentPicker(requestCode, askedPermissions);
            case 1010:
                return new PermissionRequest.PermissionRequestAudioRecording(requestCode, askedPermissions);
            case 1021:
            case 1022:
            case 1023:
            case 1024:
                return new PermissionRequest.PermissionRequestPsi(requestCode, askedPermissions);
            default:
                return new PermissionRequest.PermissionRequestGeneric(requestCode, askedPermissions);
        }
    }

    /**
     * Returns true as soon as one listed permission has shouldShowRequestPermissionRationale false
     * for the host activity; an empty list returns false.
     */
    private boolean anyPermissionPermanentlyDenied(ArrayList<PermissionEnum> deniedAskAgainPermissions) {
        if (deniedAskAgainPermissions.size() > 0) {
            for (PermissionEnum it : deniedAskAgainPermissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Subclasses may override this to react to a finished request. By default, when the result
     * reports granted, it scans the stored map and opens the app's system details settings screen
     * at most once, for the first entry whose value is true.
     */
    public void handlePermissionResult(PermissionRequest result) {
        if (result.isGranted()) {
            Map<String, Boolean> permissionMap = getBaseActivity().permissionStore.getPermissionMap();
            if (permissionMap != null) {
                for (String key : permissionMap.keySet()) {
                    // Values are unboxed here; the shown code only ever stores true or false.
                    if (permissionMap.get(key)) {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().getPackageName(), null)));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only works while the host is attached; returns without effect otherwise.
     */
    public void clearActivityDialog() {
        if (activity != null) {
            activity.clearActivityDialog();
        }
    }

    @Override
    public boolean hasPendingPermissions() {
        return activity != null && activity.hasPendingPermissions();
    }

    /**
     * Storage checks depend on the device mode reported by DeviceStorageUtils. When media
     * permissions are required, read or write storage counts as granted only if all three
     * READ_MEDIA_* permissions are granted. Below API 23 every permission counts as granted.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean isPermissionGranted(String permission) {
        if (DeviceStorageUtils.INSTANCE.isMediaPermissionRequired() && (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE))) {
            return PermissionUtils.isGranted(requireActivity(), PermissionEnum.READ_MEDIA_IMAGES) &&
                    PermissionUtils.isGranted(requireActivity(), PermissionEnum.READ_MEDIA_VIDEO) &&
                    PermissionUtils.isGranted(requireActivity(), PermissionEnum.READ_MEDIA_AUDIO);
        } else {
            // Under scoped storage, write is checked as read, so the map entry removed below is
            // the read permission's.
            if (DeviceStorageUtils.INSTANCE.isScopedStorage() && permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            boolean granted = Build.VERSION.SDK_INT < 23 || PermissionUtils.isGranted(requireActivity(), PermissionEnum.fromManifestPermission(permission));
            // A granted permission has its map entry removed, so handlePermissionResult no longer
            // sees it. A null map is left untouched.
            if (granted) {
                Map<String, Boolean> permissionMap = getBaseActivity().permissionStore.getPermissionMap();
                if (permissionMap != null) {
                    permissionMap.remove(permission);
                    getBaseActivity().permissionStore.setPermissionMap(permissionMap);
                }
            }
            return granted;
        }
    }

    /**
     * Older entry point that reports through onPermissionRequestFinished and onPermissionsResult
     * instead of a PermissionRequest. It works on a copy of the varargs array, so the caller's
     * array is never changed.
     */
    @Deprecated
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(int requestCode, PermissionEnum... permissions) {

        String title = getString(R.string.enable_permissions);

        ArrayList<Permissions> permissionsList = new ArrayList<>();

        // Only permissions not yet granted get a dialog entry. Each pair (SMS, contacts, storage)
        // maps to one shared entry, and any enum value not listed adds no entry. The dialog is
        // still shown if the list ends up empty.
        for (PermissionEnum pr : permissions) {
            if (!isPermissionGranted(pr.toString())) {
                switch (pr) {
                    case RECEIVE_SMS:
                    case SEND_SMS:
                        permissionsList.add(new Permissions(PermissionEnum.SEND_SMS, getString(R.string.sms_permission), getString(R.string.sms_permission_text), R.drawable.ic_message_perm));
                        break;
                    case CAMERA:
                        permissionsList.add(new Permissions(PermissionEnum.CAMERA, getString(R.string.camera_permission), getString(R.string.camera_permission_text), R.drawable.ic_camera_perm));
                        break;
                    case RECORD_AUDIO:
                        permissionsList.add(new Permissions(PermissionEnum.RECORD_AUDIO, getString(R.string.microphone_permission), getString(R.string.microphone_permission_text), R.drawable.ic_mic_perm));
                        break;
                    case WRITE_CONTACTS:
                    case READ_CONTACTS:
                        permissionsList.add(new Permissions(PermissionEnum.WRITE_CONTACTS, getString(R.string.contact_permission), getString(R.string.contact_permission_main_text), R.drawable.ic_contact_perm));
                        break;
                    case WRITE_EXTERNAL_STORAGE:
                    case READ_EXTERNAL_STORAGE:
                        permissionsList.add(new Permissions(PermissionEnum.READ_EXTERNAL_STORAGE, getString(R.string.storage_permission), getString(R.string.storage_permission_text), R.drawable.ic_storage_perm));
                        break;
                }
            }
        }
        // The scoped-storage rewrite must run before the media rewrite so that a write request
        // first becomes read and then expands. For example, [CAMERA, WRITE_EXTERNAL_STORAGE] on a
        // device with both modes becomes [CAMERA, READ_MEDIA_AUDIO, READ_MEDIA_IMAGES,
        // READ_MEDIA_VIDEO].
        final List<PermissionEnum> permissionList = new ArrayList<>(Arrays.asList(permissions));
        if (DeviceStorageUtils.INSTANCE.isScopedStorage() && permissionList.contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
            permissionList.remove(PermissionEnum.WRITE_EXTERNAL_STORAGE);
            if (!permissionList.contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
                permissionList.add(PermissionEnum.READ_EXTERNAL_STORAGE);
            }
        }
        if (DeviceStorageUtils.INSTANCE.isMediaPermissionRequired() && permissionList.contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
            permissionList.remove(PermissionEnum.READ_EXTERNAL_STORAGE);
            permissionList.add(PermissionEnum.READ_MEDIA_AUDIO);
            permissionList.add(PermissionEnum.READ_MEDIA_IMAGES);
            permissionList.add(PermissionEnum.READ_MEDIA_VIDEO);
        }
        new PermissionsDialog(requireContext(), title, permissionsList, new PermissionsDialog.PermissionListener() {
            @Override
            public void onAccept() {
                // Below API M, accepting starts no request, and neither callback fires.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionRequester.create().permissions(permissionList.toArray(new PermissionEnum[0]))
                            .callback((grantedPermissions, deniedPermissions, neverAskPermissions, askedPermissions) -> {
                                // allGranted holds only when the granted count equals the asked
                                // count. For example, 2 asked and 1 granted gives false.
                                onPermissionRequestFinished(requestCode, grantedPermissions.size() == askedPermissions.size());
                                onPermissionsResult(requestCode, grantedPermissions, deniedPermissions, neverAskPermissions, askedPermissions);
                            }).ask(PermissionFragment.this);
                }
            }

            @Override
            public void onDismiss() {
                // Dismissing the dialog counts as not granted, and onPermissionsResult is not
                // called.
                onPermissionRequestFinished(requestCode, false);
            }
        }).show();

    }

    @Override
    public void showError(String msg) {
        if (activity != null) {
            activity.showError(msg);
        }
    }

    /**
     * refreshData cancels any dialog already showing before a new one is created and kept in
     * progressDialog, which isProgressShowing then reads.
     */
    @Override
    public void showEmptyState() {
        refreshData();
        progressDialog = ErrorLogger.showProgressDialog(getActivity());
    }

    @Override
    public ViewGroup getRootView() {
        return ViewGroupUtils.getRootContainer(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Returns null while detached or when the host is not a BaseActivity.
     */
    @Override
    public Context getActivityContext() {
        if (activity != null) {
            return activity.getActivityContext();
        }
        return null;
    }

    public Application getApplicationInstance() {
        if (activity != null) {
            return activity.getApplication();
        }
        return null;
    }

    public boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    @Override
    public void hideProgress() {
        if (activity != null) {
            activity.hideProgress();
        }
    }

    @Override
    public void showMessage(String msg) {
        if (activity != null) {
            activity.showMessage(msg);
        }
    }

    @Override
    public void showNetworkError() {
        if (activity != null) {
            activity.showNetworkError();
        }
    }

    /**
     * Hook for subclasses; empty by default. Called before onPermissionsResult in the older
     * request flow.
     */
    public void onPermissionRequestFinished(int requestCode, boolean allGranted) {

    }

    /**
     * Hook for subclasses; empty by default. Receives the four lists from PermissionRequester in
     * callback order.
     */
    public void onPermissionsResult(int requestCode, ArrayList<PermissionEnum> grantedPermissions, ArrayList<PermissionEnum> deniedPermissions, ArrayList<PermissionEnum> allDeniedPermissions, ArrayList<PermissionEnum> shouldShowRequestPermissionRationale) {

    }

    @Override
    public void showError(int resId) {
        if (activity != null) {
            activity.showError(resId);
        }
    }

    @Override
    public void finishActivity() {
        if (activity != null) {
            activity.finishActivity();
        }
    }

    @Override
    public void showSuccess(String message) {
        if (activity != null) {
            activity.showSuccess(message);
        }
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    /**
     * Needs setParentView first; without a parent view it only logs a debug message.
     */
    public void disableTouch() {
        if (parentView != null) {
            ViewUtils.setTouchEnabled(parentView, false);
        } else {
            Logger.debug(PermissionFragment.class.getSimpleName(), "call setParentView() before using enable/disableTouch() methods");
        }
    }

    public void enableTouch() {
        if (parentView != null) {
            ViewUtils.setTouchEnabled(parentView, true);
        } else {
            Logger.debug(PermissionFragment.class.getSimpleName(), "call setParentView() before using enable/disableTouch() methods");
        }
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    /**
     * Cancels the progress dialog held by this fragment, if it is showing; the host's own progress
     * is cleared by hideProgress instead.
     */
    @Override
    public void refreshData() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onSessionExpired() {
    }

    public void onResumeFragment() {
    }

    public void onPauseFragment() {
    }

    @Override
    public void onFeeSettingsLoaded(FeeSettingsModel feeSettingsModel) {
    }

    @Override
    public void onLeadCreated(CreateLeadResponse response) {
        // Opens the lead link with an ACTION_VIEW intent only when data exists and the link is
        // non-empty; otherwise shows the invalid-link error through the host.
        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getLead_link())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getData().getLead_link())));
        } else {
            showError(getString(R.string.invalid_lead_link));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a BaseActivity host is stored and gets attachView; any other host leaves `activity`
        // null, so all delegation and buildActivityComponent do nothing.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            activity.attachView();
        }
    }

    @Override
    public Integer getOrgId() {
        return Integer.valueOf(AppEnvironment.INSTANCE.getOrgId());
    }

    @Override
    public void setNavigationTitle(int navigationTitle) {
        if (activity != null) {
            activity.setNavigationTitle(navigationTitle);
        }
    }

    @Override
    public void setSelectedTab(int selectedTab) {
        if (activity != null) {
            activity.setSelectedTab(selectedTab);
        }
    }

    public void notifyActivityRefresh() {
        if (activity != null) {
            activity.notifyActivityRefresh();
        }
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass call so that subclasses bind against the view that was just
        // created.
        bindViews(view);
    }

    public abstract void bindViews(View view);

    @Override
    public void onDetach() {
        // Cleared before the superclass detach so that later callbacks see no host.
        activity = null;
        super.onDetach();
    }

    /**
     * Builds a component from the host's application component plus an ActivityModule for the
     * host. Returns null when detached, and expects the host's application to be
     * ClassplusApplication because of the cast.
     */
    public AppComponent buildActivityComponent() {
        if (activity != null) {
            return DaggerAppComponent.builder()
                    .applicationComponent(((ClassplusApplication) activity.getApplication()).getApplicationComponent())
                    .activityModule(new ActivityModule(activity))
                    .build();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Releases view bindings registered through setUnbinder before the fragment is torn down.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    public void showBanner(String msg, boolean status) {
        if (activity != null) {
            activity.showBanner(msg, status);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Entering multi-window shows an error and makes the root view INVISIBLE, so it keeps its
     * layout space; leaving makes it VISIBLE again. Nothing changes when no root container is
     * found.
     */
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        if (isInMultiWindowMode) {
            if (getRootView() != null) {
                showError(getString(R.string.multi_window_mode_restricted));
                getRootView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (getRootView() != null) {
                getRootView().setVisibility(View.VISIBLE);
            }
        }
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    /**
     * Plain flag for subclasses; it is separate from disableTouch and changes no views.
     */
    public void setTouchDisabled(boolean touchDisabled) {
        this.touchDisabled = touchDisabled;
    }

    public boolean isTouchDisabled() {
        return this.touchDisabled;
    }

    public boolean touchDisabled;

    @Override
    public void handleDeepLink(Bundle extras, String action, String screen) {

    }

    /**
     * Main request flow: builds dialog entries like the older overload, but applies the storage
     * rewrites to the list returned by permissionRequest.getPermissions() instead of a copy, and
     * reports through handlePermissionResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(final PermissionRequest permissionRequest) {

        String title = getString(R.string.enable_permissions);

        ArrayList<Permissions> permissionsList = new ArrayList<>();

        for (PermissionEnum pr : permissionRequest.getPermissions()) {
            if (!isPermissionGranted(pr.toString())) {
                switch (pr) {
                    case SEND_SMS:
                    case RECEIVE_SMS:
                        permissionsList.add(new Permissions(PermissionEnum.SEND_SMS, getString(R.string.sms_permission), getString(R.string.sms_permission_text), R.drawable.ic_message_perm));
                        break;
                    case CAMERA:
                        permissionsList.add(new Permissions(PermissionEnum.CAMERA, getString(R.string.camera_permission), getString(R.string.camera_permission_text), R.drawable.ic_camera_perm));
                        break;
                    case RECORD_AUDIO:
                        permissionsList.add(new Permissions(PermissionEnum.RECORD_AUDIO, getString(R.string.microphone_permission), getString(R.string.microphone_permission_text), R.drawable.ic_mic_perm));
                        break;
                    case READ_CONTACTS:
                    case WRITE_CONTACTS:
                        permissionsList.add(new Permissions(PermissionEnum.WRITE_CONTACTS, getString(R.string.contact_permission), getString(R.string.contact_permission_main_text), R.drawable.ic_contact_perm));
                        break;
                    case READ_EXTERNAL_STORAGE:
                    case WRITE_EXTERNAL_STORAGE:
                        permissionsList.add(new Permissions(PermissionEnum.READ_EXTERNAL_STORAGE, getString(R.string.storage_permission), getString(R.string.storage_permission_text), R.drawable.ic_storage_perm));
                        break;
                }
            }
        }
        // Same order as the older overload: scoped storage turns write into read first, and the
        // media step then replaces read with the three READ_MEDIA_* permissions.
        if (DeviceStorageUtils.INSTANCE.isScopedStorage() && permissionRequest.getPermissions().contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
            permissionRequest.getPermissions().remove(PermissionEnum.WRITE_EXTERNAL_STORAGE);
            if (!permissionRequest.getPermissions().contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
                permissionRequest.getPermissions().add(PermissionEnum.READ_EXTERNAL_STORAGE);
            }
        }
        if (DeviceStorageUtils.INSTANCE.isMediaPermissionRequired() && permissionRequest.getPermissions().contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
            permissionRequest.getPermissions().remove(PermissionEnum.READ_EXTERNAL_STORAGE);
            permissionRequest.getPermissions().add(PermissionEnum.READ_MEDIA_AUDIO);
            permissionRequest.getPermissions().add(PermissionEnum.READ_MEDIA_IMAGES);
            permissionRequest.getPermissions().add(PermissionEnum.READ_MEDIA_VIDEO);
        }
        new PermissionsDialog(requireContext(), title, permissionsList, new PermissionsDialog.PermissionListener() {
            @Override
            public void onAccept() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionRequester.create().permissions(permissionRequest.getPermissions().toArray(new PermissionEnum[0]))
                            .callback((grantedPermissions, deniedPermissions, neverAskPermissions, askedPermissions) -> {
                                // buildPermissionResult also updates the stored permission map
                                // before the lists and flags are set on the result.
                                PermissionRequest reqResult = buildPermissionResult(permissionRequest.getRequestCode(), grantedPermissions, deniedPermissions, neverAskPermissions, askedPermissions);
                                reqResult.setGrantedPermissions(grantedPermissions);
                                reqResult.setDeniedPermissions(deniedPermissions);
                                reqResult.setNeverAskPermissions(neverAskPermissions);
                                reqResult.setGranted(anyPermissionPermanentlyDenied(neverAskPermissions));
                                reqResult.setShowRationale(askedPermissions.size() == grantedPermissions.size());
                                handlePermissionResult(reqResult);
                            }).ask(PermissionFragment.this);
                }
            }

            @Override
            public void onDismiss() {
                // A dismissed dialog yields PermissionRequestGeneric whatever the request code, with
                // the original permissions.
                PermissionRequest reqResult = new PermissionRequest.PermissionRequestGeneric(permissionRequest.getRequestCode(), permissionRequest.getPermissions());
                reqResult.setShowRationale(false);
                handlePermissionResult(reqResult);
            }
        }).show();
    }

    /**
     * The superclass runs first, then PermissionRequester.handleResult receives the same request
     * code, permissions and grant results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester.handleResult(this, requestCode, permissions, grantResults);
    }
}

/*
 * A RecyclerView row that serves as a BaseView by forwarding messages, errors, tabs and navigation
 * to the BaseActivity it was created with, and that runs a runtime-permission flow.
 * requestPermissions shows a PermissionsDialog listing only the permissions not yet granted,
 * adapts storage permissions to the device's storage model, and on accept asks through
 * PermissionRequester. The answer reaches onPermissionsResult. There, buildResult updates a flag
 * map kept by the activity's data manager, and handlePermissionResult may then open the app's
 * system settings page. isPermissionGranted reads and trims the same map.
 */
package app.mvp;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.classplus.app.data.model.base.Permissions;
import co.classplus.app.data.model.payments.ezcred.CreateLeadResponse;
import co.classplus.app.data.model.payments.settings.FeeSettingsModel;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;

import storage.DeviceStorageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.dialog.PermissionsDialog;

import rebus.permissionutils.PermissionEnum;

import app.util.PermissionRequest;
import permissions.PermissionRequester;
import permissions.PermissionUtils;

public abstract class PermissionViewHolder extends RecyclerView.ViewHolder implements BaseView {
    /**
     * Null when the constructor's context is not a BaseActivity. The forwarding methods then do
     * nothing, but the permission methods read activity and its dataManager directly, so they need
     * it set.
     */
    public BaseActivity activity;

    public PermissionViewHolder(Context context, View itemView) {
      super(itemView);
      if (context instanceof BaseActivity) {
        activity =  (BaseActivity) context;
      }
    }

    @Override
    public void showMessage(String message) {
      if (activity != null) {
        activity.showMessage(message);
      }
    }

    @Override
    public void hideProgress() {
      if (activity != null) {
        activity.hideProgress();
      }
    }

    @Override
    public void showNetworkError() {
      if (activity != null) {
        activity.showNetworkError();
      }
    }

    /**
     * Returns null without an activity; getContext2, which requestPermissions uses for its
     * strings, goes through this method.
     */
    @Override
    public Context getActivityContext() {
      if (activity != null) {
        return activity.getActivityContext();
      }
      return null;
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

    @Override
    public void showError(String message) {
      if (activity != null) {
        activity.showError(message);
      }
    }

    // True when at least one of the permissions may no longer show a rationale.
    private boolean shouldShowRationale(ArrayList<PermissionEnum> permissions) {
      // An empty list gives false. Example: for [CAMERA, RECORD_AUDIO], if the rationale check
      // returns true for CAMERA and false for RECORD_AUDIO, the loop returns true at the second
      // element.
      if (permissions.size() > 0) {
        for (PermissionEnum permission : permissions) {
          if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.toString())) {
            return true;
          }
        }
      }
      return false;
    }

    public void dismissDialogs() {
      if (activity != null) {
        activity.dismissDialogs();
      }
    }

    // Updates the stored permission flags and picks the result type for the request code.
    private PermissionRequest buildResult(int requestCode, ArrayList<PermissionEnum> denied, ArrayList<PermissionEnum> granted, ArrayList<PermissionEnum> neverAsk, ArrayList<PermissionEnum> allPermissions) {
      // A missing map starts empty and is stored below, so the flags persist from the first result
      // onward.
      Map<String, Boolean> permissionFlagMap = activity.dataManager.getFeatureFlags();
      if (permissionFlagMap == null) {
        permissionFlagMap = new HashMap<>();
      }
      // Denied permissions lose their flag before the never-ask pass runs, so a permission that
      // appears in both lists ends up stored as false.
      for (PermissionEnum permission: denied) {
        permissionFlagMap.remove(permission.toString());
      }

      // A never-ask permission is first recorded as false and flips to true the next time it comes
      // back as never-ask, provided it is not also denied. Example: CAMERA refused for good twice
      // stores CAMERA=false, then CAMERA=true, which lets handlePermissionResult open settings.
      for (PermissionEnum permission: neverAsk) {
        if (!permissionFlagMap.containsKey(permission.toString())) {
          permissionFlagMap.put(permission.toString(), false);
        } else {
          permissionFlagMap.put(permission.toString(), true);
        }
      }

      // The map is stored before the result object is built, so handlePermissionResult, which runs
      // afterwards, reads the updated flags.
      activity.dataManager.storeFlagMap(permissionFlagMap);

      // Request codes 1004, 1011, 1012 and 1013 each have their own result type; any other code
      // falls back to Generic.
      switch (requestCode) {
        case 1004:
          return new PermissionRequest.PermissionRequestSigma(requestCode, allPermissions);

        case 1011:
          return new PermissionRequest.PermissionRequestTau(requestCode, allPermissions);

        case 1012:
          return new PermissionRequest.PermissionRequestUpsilon(requestCode, allPermissions);

        case 1013:
          return new PermissionRequest.PermissionRequestPhi(requestCode, allPermissions);

        default:
          return new PermissionRequest.PermissionRequestGeneric(requestCode, allPermissions);
      }
    }

    // Opens the app's settings screen when any stored permission flag is set.
    public void handlePermissionResult(PermissionRequest permissionRequest) {
      // Acts only when the result's granted flag is set; onPermissionsResult sets that flag from
      // the shouldShowRationale answer for the never-ask list. The first flag found true launches
      // the system app-details screen for this package and returns, so one call opens at most one
      // settings screen. An all-false or missing map does nothing.
      if (permissionRequest.isGranted()) {
        Map<String, Boolean> permissionFlagMap = activity.dataManager.getFeatureFlags();
        if (permissionFlagMap != null) {
          for (String key: permissionFlagMap.keySet()) {
            if (permissionFlagMap.get(key)) {
              Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                  Uri.fromParts("package", activity.getPackageName(), null));
              activity.startActivity(intent);
              return;
            }
          }
        }
      }
    }

    @TargetApi(23)
    public boolean isPermissionGranted(String permission) {
      // When media permissions are required, either external-storage name counts as granted only
      // if all three READ_MEDIA permissions are granted. This early return leaves the flag map
      // untouched.
      if (DeviceStorageUtils.INSTANCE.isMediaPermissionRequired() && (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE") || permission.equals("android.permission.READ_EXTERNAL_STORAGE"))) {
        return PermissionUtils.isGranted(activity, PermissionEnum.READ_MEDIA_IMAGES) && PermissionUtils.isGranted(activity, PermissionEnum.READ_MEDIA_AUDIO) && PermissionUtils.isGranted(activity, PermissionEnum.READ_MEDIA_VIDEO);
      }
      // Under scoped storage, a WRITE query is answered, and its flag cleared, under the READ
      // name.
      if (DeviceStorageUtils.INSTANCE.isScopedStorage()) {
        if (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) permission = "android.permission.READ_EXTERNAL_STORAGE";
      }

      // Below API 23 every permission counts as granted, because runtime grants do not exist
      // there.
      boolean isGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGranted(activity, PermissionEnum.fromManifestPermission(permission));

      // A granted permission drops its stored flag, so that flag can no longer trigger the
      // settings redirect in handlePermissionResult.
      if (isGranted) {
        Map<String, Boolean> flagMap = activity.dataManager.getFeatureFlags();
        if (flagMap != null) {
          flagMap.remove(permission);
          activity.dataManager.storeFlagMap(flagMap);
        }
      }

      return isGranted;
    }

    /**
     * buildResult runs first so that the stored flags are updated before handlePermissionResult
     * reads them. showRationale compares only list sizes. Example: 3 asked and 3 denied gives
     * true; 3 asked and 2 denied gives false.
     */
    private void onPermissionsResult(PermissionRequest permissionRequest, ArrayList<PermissionEnum> denied, ArrayList<PermissionEnum> granted, ArrayList<PermissionEnum> neverAsk, ArrayList<PermissionEnum> allPermissions) {
      PermissionRequest result = buildResult(permissionRequest.getRequestCode(), denied, granted, neverAsk, allPermissions);

      result.setDeniedPermissions(denied);
      result.setGrantedPermissions(granted);
      result.setNeverAskPermissions(neverAsk);
      result.setGranted(shouldShowRationale(neverAsk));
      result.setShowRationale(allPermissions.size() == denied.size());

      handlePermissionResult(result);
    }

    /**
     * Changes the list inside the given request: the storage permissions are rewritten after the
     * dialog rows are built, so the caller sees the adjusted list afterwards.
     */
    @TargetApi(23)
    public void requestPermissions(PermissionRequest permissionRequest) {
      String infoText = getContext2().getString(R.string.enable_permissions);

      ArrayList<Permissions> permissionsList = new ArrayList<>();
      for (PermissionEnum permission: permissionRequest.getPermissions()) {
        // Already-granted permissions get no row, and this check also clears their stored flags.
        if (isPermissionGranted(permission.toString())) continue;

        // Each pair of permissions shares one row named after a single member of the pair: storage
        // as READ, contacts as WRITE_CONTACTS, SMS as SEND_SMS. Permissions without a case get no
        // row but stay in the request.
        switch (permission) {
          case WRITE_EXTERNAL_STORAGE:
          case READ_EXTERNAL_STORAGE:
            permissionsList.add(new Permissions(
                    PermissionEnum.READ_EXTERNAL_STORAGE,
                    getContext2().getString(R.string.storage_permission),
                    getContext2().getString(R.string.storage_permission_text), R.drawable.ic_storage_perm));
            break;
          case READ_CONTACTS:
          case WRITE_CONTACTS:
            permissionsList.add(new Permissions(
                    PermissionEnum.WRITE_CONTACTS,
                    getContext2().getString(R.string.contact_permission),
                    getContext2().getString(R.string.contact_permission_main_text), R.drawable.ic_contact_perm));
            break;
          case CAMERA:
            permissionsList.add(new Permissions(
                    PermissionEnum.CAMERA,
                    getContext2().getString(R.string.camera_permission),
                    getContext2().getString(R.string.camera_permission_text), R.drawable.ic_camera_perm));
            break;
          case SEND_SMS:
          case RECEIVE_SMS:
            permissionsList.add(new Permissions(
                    PermissionEnum.SEND_SMS,
                    getContext2().getString(R.string.sms_permission),
                    getContext2().getString(R.string.sms_permission_text), R.drawable.ic_message_perm));
            break;
          case RECORD_AUDIO:
            permissionsList.add(new Permissions(
                    PermissionEnum.RECORD_AUDIO,
                    getContext2().getString(R.string.microphone_permission),
                    getContext2().getString(R.string.microphone_permission_text), R.drawable.ic_mic_perm));
        }
      }

      // Storage permissions are swapped for the ones the device version actually uses.
      if (DeviceStorageUtils.INSTANCE.isScopedStorage() && permissionRequest.getPermissions().contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
        // WRITE is replaced by READ, and READ is added only when absent, so it is not listed
        // twice.
        permissionRequest.getPermissions().remove(PermissionEnum.WRITE_EXTERNAL_STORAGE);

        if (!permissionRequest.getPermissions().contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
          permissionRequest.getPermissions().add(PermissionEnum.READ_EXTERNAL_STORAGE);
        }
      }

      // Runs after the scoped-storage swap, so a WRITE entry can reach this step as READ. Example:
      // [WRITE, CAMERA] on a device where both checks hold ends as CAMERA plus the three
      // READ_MEDIA permissions.
      if (DeviceStorageUtils.INSTANCE.isMediaPermissionRequired() && permissionRequest.getPermissions().contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
        permissionRequest.getPermissions().remove(PermissionEnum.READ_EXTERNAL_STORAGE);
        permissionRequest.getPermissions().add(PermissionEnum.READ_MEDIA_AUDIO);
        permissionRequest.getPermissions().add(PermissionEnum.READ_MEDIA_IMAGES);
        permissionRequest.getPermissions().add(PermissionEnum.READ_MEDIA_VIDEO);
      }

      // The dialog shows the rows built above, while the system request in onAccept uses the
      // adjusted permission list.
      PermissionsDialog permissionsDialog = new PermissionsDialog(activity, infoText, permissionsList, new PermissionsDialog.PermissionListener() {
        @Override
        public void onDismiss() {
          // Dismissing the dialog reports a Generic result with rationale turned off, whatever the
          // request code was.
          PermissionRequest permissionRequest2 = new PermissionRequest.PermissionRequestGeneric(permissionRequest.getRequestCode(), permissionRequest.getPermissions());
          permissionRequest2.setShowRationale(false);
          handlePermissionResult(permissionRequest2);
        }

        @Override
        public void onAccept() {
          // Below API 23, accepting does nothing. Otherwise the answer arrives in
          // onPermissionsResult together with the original request.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionRequester.create()
                    .permissions(permissionRequest.getPermissions().toArray(new PermissionEnum[0]))
                    .callback((denied, granted, neverAsk, allPermissions) ->
                            onPermissionsResult(permissionRequest, denied, granted, neverAsk, allPermissions))
                    .ask(activity);
          }
        }
      });

      permissionsDialog.show();
    }

    @Override
    public void showMessageRes(int titleResId) {
      if (activity != null) {
        activity.showMessageRes(titleResId);
      }
    }

    /**
     * Without an activity the tab defaults to 1, where the interface default returns null.
     */
    @Override
    public Integer getSelectedTab2() {
      if (activity != null) {
        return activity.getSelectedTab2();
      }
      return 1;
    }

    @Override
    public void setSelectedTab(int selectedTab) {
      if (activity != null) {
        activity.setSelectedTab(selectedTab);
      }
    }

    /**
     * The loading, lead, empty-state, refresh, fee-settings, session and deep-link callbacks do
     * nothing here; subclasses override the ones they use.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLeadCreated(CreateLeadResponse model) {

    }

    /**
     * ViewGroupUtils.getRootContainer returns null for every view, so this holder reports no root
     * view.
     */
    @Override
    public ViewGroup getRootView() {
      return ViewGroupUtils.getRootContainer(this);
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onFeeSettingsLoaded(FeeSettingsModel feeSettings) {

    }

    @Override
    public void onSessionExpired() {

    }

    @Override
    public void handleDeepLink(Bundle bundle, String url, String branchAction) {

    }

}

package app.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import co.classplus.app.data.model.payments.ezcred.CreateLeadResponse;
import co.classplus.app.data.model.payments.settings.FeeSettingsModel;

/**
 * Common contract for views: messages, progress, permissions and navigation.
 */
public interface BaseView {

    /**
     * Shows a plain text message.
     */
    void showMessage(String message);

    default void showMessage3(String message) {
        showMessage(message);
    }

    void showLoading();

    void hideLoading();

    void onLeadCreated(CreateLeadResponse model);

    void hideProgress();

    void showNetworkError();

    /**
     * Context for resources and dialogs; implementations may return null when no host is attached.
     */
    Context getActivityContext();

    default Context getContext2() {
        return getActivityContext();
    }

    /**
     * Container view for this screen; may be null.
     */
    ViewGroup getRootView();

    void showError(int resId);

    default void showErrorRes(int resId) {
        showError(resId);
    }

    void showEmptyState();

    void refreshData();

    void finishActivity();

    void onFeeSettingsLoaded(FeeSettingsModel feeSettings);

    void onSessionExpired();

    /**
     * Receives deep-link data: the extras bundle, the URL and a branch action string.
     */
    void handleDeepLink(Bundle bundle, String url, String branchAction);

    default void showAlert(String message) {
        showMessage(message);
    }

    void showSuccess(String message);

    void showError(String message);

    /**
     * A failed call that the presenter can repeat: its arguments and tag. A screen that offers a
     * retry hands both back to its presenter's showDialog; the others show the message.
     */
    default void showError(String message, Bundle bundle, String tag) {
        showError(message);
    }

    default boolean hasPendingPermissions() {
        return false;
    }

    default void showMessageRes(int stringRes) {
        Context context = getActivityContext();
        if (context != null) {
            showMessage(context.getString(stringRes));
        }
    }

    /**
     * Boxed Integer, so callers should handle a possibly null result.
     */
    default Integer getSelectedTab2() {
        return null;
    }

    void setSelectedTab(int i);

    default Integer getOrgId() {
        return null;
    }

    default void setNavigationTitle(int navigationTitle) {
    }
}

package app.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import co.classplus.app.data.model.payments.zentelix.CreateLeadResponse;
import co.classplus.app.data.model.payments.settings.FeeSettingsModel;

/**
 * Common contract for views: messages, progress, permissions and navigation.
 */
public interface BaseView {

    /**
     * Shows a plain text message.
     */
    void showMessage3(String message);

    void showLoading();

    void hideLoading();

    void onLeadCreated(CreateLeadResponse model);

    void hideProgress();

    void showNetworkError();

    /**
     * Context for resources and dialogs; implementations may return null when no host is attached.
     */
    Context getContext2();

    /**
     * Container view for this screen; may be null.
     */
    ViewGroup getRootView();

    void showErrorRes(int resId);

    void showEmptyState();

    void refreshData();

    void finishActivity();

    void onFeeSettingsLoaded(FeeSettingsModel feeSettings);

    void onSessionExpired();

    /**
     * Receives deep-link data: the extras bundle, the URL and a branch action string.
     */
    void handleDeepLink(Bundle bundle, String url, String branchAction);

    void showAlert(String message);

    void showSuccess(String message);

    void showError(String message);

    boolean hasPendingPermissions();

    void showMessageRes(int stringRes);

    /**
     * Boxed Integer, so callers should handle a possibly null result.
     */
    Integer getSelectedTab2();

    void setSelectedTab(int i);
}

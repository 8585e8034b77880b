/*
 * Presenter contract for the student dashboard, with retry, display-text lookup and toasts.
 */
package app.dashboard.di;

import app.mvp.MvpView;

public interface StudentDashboardPresenter<V extends StudentDashboardMvpView> extends MvpView<V> {
    String getDisplayText(String tagName);

    void onRetry();

    void showToast(String message);
}

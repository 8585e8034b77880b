package attendance;

import app.mvp.BaseView;

/**
 * Callback surface the attendance presenter reports to.
 */
public interface AttendanceMvpView extends BaseView {
    void onAttendanceSaved();

    void showMessage(String message);
}

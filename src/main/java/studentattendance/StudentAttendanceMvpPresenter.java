/*
 * Presenter contract for a student attendance screen. It tracks loading, refreshing and empty
 * states, a selected Calendar date, and per-position attendance status updates, and it formats
 * date strings for views extending StudentAttendanceView.
 */
package studentattendance;

import co.classplus.app.data.model.attendance.StudentAttendance;
import co.classplus.app.data.model.base.StudentBaseModel;

import app.mvp.MvpView;

import java.util.Calendar;

public interface StudentAttendanceMvpPresenter<V extends StudentAttendanceView> extends MvpView<V>{

    boolean isLoading();

    void showBatch(StudentBaseModel models);

    void updateAttendance(int position, StudentAttendance status);

    String formatDate(String date);

    boolean isEmpty();

    Calendar getSelectedDate();

    void setStatus(int position, boolean isAllSelected);

    void setRefreshing(boolean refreshing);

    void setSelectedDate(Calendar selectedDate);
}

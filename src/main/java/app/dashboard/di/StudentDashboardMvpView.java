/*
 * View contract for the student dashboard, which receives the dashboard data and the list of batch
 * tests to display.
 */
package app.dashboard.di;

import co.classplus.app.data.model.student.dashboard.StudentBatchTest;
import co.classplus.app.data.model.student.dashboard.StudentDashboard;

import app.mvp.BaseView;

import java.util.ArrayList;

public interface StudentDashboardMvpView extends BaseView {
    void showDashboard(StudentDashboard studentDashboard);

    void showTests(ArrayList<StudentBatchTest> studentBatchTestList);
}

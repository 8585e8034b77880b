/*
 * Presenter-side contract, extending MvpView, that filters students by a batch code.
 */
package selectstudents;

import app.mvp.MvpView;

public interface SelectStudentsView<V extends StudentListView> extends MvpView<V> {
    void filterStudents(String batchCode);
}

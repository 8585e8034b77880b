/*
 * Declares, for a view type V bound by CreateTestBaseView, the test-editing operations: reading
 * the title and count, showing test details with marks, reporting errors, updating active and
 * inactive counts and marking a test deleted.
 */
package app.di.createtest;

import co.classplus.app.data.model.base.TestBaseModel;
import co.classplus.app.data.model.notices.history.Attachment;

import app.mvp.MvpView;

import java.util.ArrayList;

public interface CreateTestView<V extends CreateTestBaseView> extends MvpView<V> {
    String getTitle();

    int getTestCount();

    void showTestDetails(ArrayList<Attachment> attachments, TestBaseModel testModel, Double positiveMarks, Double negativeMarks, Double totalMarks, int totalCreated);

    void showError(String msg);

    void updateCounts(int activeCount, int inactiveCount);

    void showTestDeleted(TestBaseModel testBaseModel);
}

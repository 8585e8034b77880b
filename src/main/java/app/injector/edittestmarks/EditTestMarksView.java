/*
 * MvpView over TestStatsView types: read edit and save state, show a test or a mark for a stat id,
 * map an error to a label, report mark updates, and get or set the TestBaseModel.
 */
package app.injector.edittestmarks;

import co.classplus.app.data.model.base.TestBaseModel;

import app.mvp.MvpView;

public interface EditTestMarksView<V extends TestStatsView> extends MvpView<V> {

    boolean isEditable();

    boolean isSaving();

    void showTest(TestBaseModel testBaseModel);

    void showMark(int statId, String marks);

    String getLabel(String error);

    void updateMarks(boolean isSuccess, int statId, String marks, boolean showProgress);

    TestBaseModel getTest();

    void setTest(TestBaseModel test);
}

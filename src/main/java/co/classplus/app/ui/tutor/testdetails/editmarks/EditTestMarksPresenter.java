/*
 * Holds the state of the edit-marks screen: the current test, one mark string per stat id and
 * whether a save is in progress. Marks arrive through showMark or through a successful
 * updateMarks, and getMark reads them back. updateMarks also passes its progress flag on to the
 * attached view. isEditable follows the base presenter's isTutor check.
 */
package co.classplus.app.ui.tutor.testdetails.editmarks;

import app.data.DelegatingApiService;
import app.injector.edittestmarks.EditTestMarksView;
import app.injector.edittestmarks.TestStatsView;
import co.classplus.app.data.model.base.TestBaseModel;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.HashMap;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/**
 * Presenter of the edit-marks screen, which the DI graph builds for {@link EditTestMarksView}: it
 * keeps the test and the marks entered for each student's stat.
 */
public class EditTestMarksPresenter<V extends TestStatsView> extends BasePresenter<V> implements EditTestMarksView<V> {
    /**
     * Keyed by stat id. A later put for the same stat replaces the earlier mark, and getMark
     * returns null for a stat never stored.
     */
    private final HashMap<Integer, String> marks = new HashMap<>();
    private TestBaseModel test;
    /**
     * Mirrors the showProgress flag of the latest updateMarks call.
     */
    private boolean saving;

    @Inject
    public EditTestMarksPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isEditable() {
        return isTutor();
    }

    @Override
    public boolean isSaving() {
        return saving;
    }

    @Override
    public void showTest(TestBaseModel testBaseModel) {
        this.test = testBaseModel;
    }

    @Override
    public void showMark(int statId, String mark) {
        marks.put(statId, mark);
    }

    public String getMark(int statId) {
        return marks.get(statId);
    }

    @Override
    public String getLabel(String error) {
        // A null error becomes an empty string, so callers can set the result on a label directly.
        return error == null ? "" : error;
    }

    @Override
    public void updateMarks(boolean isSuccess, int statId, String mark, boolean showProgress) {
        // Set before the attachment check, so isSaving stays correct even when no view is
        // attached.
        saving = showProgress;
        // A failed update keeps whatever mark was stored for the stat before.
        if (isSuccess) {
            marks.put(statId, mark);
        }
        // The view may already be detached when a save completes, and then only the stored state
        // changes.
        if (isViewAttached()) {
            getMvpView().setLoading(showProgress);
        }
    }

    @Override
    public TestBaseModel getTest() {
        return test;
    }

    @Override
    public void setTest(TestBaseModel test) {
        this.test = test;
    }
}

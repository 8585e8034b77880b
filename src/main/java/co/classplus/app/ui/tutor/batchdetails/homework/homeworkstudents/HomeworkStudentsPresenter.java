/*
 * Holds per-row state for the homework student list and forwards messages to the view.
 * showSubmissionDialog and updateScore write scores, and getScore reads them back. showError and
 * showSubmissionDialog set the selected row. Every call to the view is guarded by isViewAttached,
 * so a call made while detached only updates state.
 */
package co.classplus.app.ui.tutor.batchdetails.homework.homeworkstudents;

import app.data.DelegatingApiService;
import app.homeworkstudents.HomeworkStudentsListView;
import app.homeworkstudents.HomeworkStudentsMvpView;
import co.classplus.app.ui.base.LegacyBasePresenter;
import com.google.gson.JsonObject;
import io.reactivex.disposables.CompositeDisposable;
import java.util.HashMap;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/**
 * Presenter of a homework's student list, which the DI graph builds for {@link HomeworkStudentsMvpView}: it
 * keeps the score given at each list position and the position last chosen.
 */
public class HomeworkStudentsPresenter<V extends HomeworkStudentsListView> extends LegacyBasePresenter<V> implements HomeworkStudentsMvpView<V> {
    /**
     * Keyed by list position; a position with no entry has no recorded score.
     */
    private final HashMap<Integer, Integer> scores = new HashMap<>();
    /**
     * -1 until showError or showSubmissionDialog records a position.
     */
    private int selectedPosition = -1;

    @Inject
    public HomeworkStudentsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void showError(int position, int value) {
        // The position is stored even when no view is attached.
        selectedPosition = position;
        if (isViewAttached()) {
            getMvpView().showError(value);
        }
    }

    @Override
    public void showMessage2(String message) {
        if (isViewAttached()) {
            getMvpView().showMessage(message);
        }
    }

    @Override
    public void showSubmissionDialog(int position, int value, JsonObject payload) {
        selectedPosition = position;
        // Only records state and shows nothing; a later call for the same position overwrites the
        // score.
        scores.put(position, value);
    }

    @Override
    public void updateScore(int position, int score) {
        // Replaces any earlier score at that position, then hides the progress and asks the view
        // to reload the homework.
        scores.put(position, score);
        if (isViewAttached()) {
            getMvpView().hideProgress3();
            getMvpView().onRefreshHomework();
        }
    }

    public Integer getScore(int position) {
        // Returns null for a position never scored, so unboxing the result into an int would
        // throw.
        return scores.get(position);
    }

    @Override
    public void showStatus(String message) {
        // Takes the same path as showMessage2, including the attached-view check.
        showMessage2(message);
    }
}

/*
 * A presenter for the student-search screen that Dagger builds through its constructor; it passes
 * the data service, schedulers and disposables to BasePresenter. Its interface methods do nothing,
 * and both getters hand callers null.
 */
package co.classplus.app.ui.parent.linkstudent;

import app.data.DelegatingApiService;
import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import javax.inject.Inject;
import linkstudent.SearchStudentMvpView;
import linkstudent.SearchStudentView;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link SearchStudentView}. */
public class SearchStudentPresenter<V extends SearchStudentMvpView> extends BasePresenter<V> implements SearchStudentView<V> {

    /**
     * Dagger can construct this class through this constructor, and all three dependencies go
     * straight to BasePresenter.
     */
    @Inject
    public SearchStudentPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public ArrayList<StudentBaseModel> getStudents() {
        // Callers receive null here, not an empty list.
        return null;
    }

    @Override
    public void onStudentSelected(StudentBaseModel studentBaseModel) {}

    @Override
    public void showMessage(String message) {}

    @Override
    public void showLinkResult(int responseCode, String name, int layoutRes, int btnColor) {}

    @Override
    public String getLinkStatusText(String otherParentLinked, String parentLinked) {
        // Callers receive null here, not a status string.
        return null;
    }
}

package co.classplus.app.ui.student.cms.solutions;

import app.data.DelegatingApiService;
import app.ui.solutions.SolutionsView;
import app.ui.solutions.TestSolutionView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter of a test's solutions screen, which the DI graph builds for {@link SolutionsView}. */
public class SolutionsPresenter<V extends TestSolutionView> extends BasePresenter<V> implements SolutionsView<V> {
    @Inject
    public SolutionsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /** The view shows the dialog's title and message; the action is the view's own button. */
    @Override
    public void showDialog(String title, String message, String action) {
        if (isViewAttached()) {
            // A null title shows only the message. Otherwise the title and the message appear on
            // two lines.
            getMvpView().showMessage(title == null ? message : title + "\n" + message);
        }
    }
}

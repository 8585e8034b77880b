package co.classplus.app.ui.student.cms.instructions;

import app.data.DelegatingApiService;
import app.di.instructions.InstructionsCallbackView;
import app.di.instructions.InstructionsView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter of a test's instructions screen, which the DI graph builds for {@link InstructionsView}. */
public class InstructionsPresenter<V extends InstructionsCallbackView> extends BasePresenter<V>
        implements InstructionsView<V> {
    @Inject
    public InstructionsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /** The view shows the instruction as a message, its title first. */
    @Override
    public void showInstructionDialog(String title, String message) {
        if (isViewAttached()) {
            // A null title shows only the message. The title "Rules" and the message "No
            // calculators" show as "Rules", then "No calculators" on the next line.
            getMvpView().showMessage(title == null ? message : title + "\n" + message);
        }
    }
}

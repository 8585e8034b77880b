package co.classplus.app.ui.common.signupType;

import app.data.DelegatingApiService;
import app.di.signup2.SignupPresenterHolder;
import app.mvp.BaseView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Calendar;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link SignupPresenterHolder}. */
public class SignUpTypePresenter<V extends BaseView> extends BasePresenter<V> implements SignupPresenterHolder<V> {

    @Inject
    public SignUpTypePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * No alert is shown for this call.
     */
    @Override
    public void showAlert(String title, String message, String positiveText) {}

    /**
     * Always returns null for every date and format, so a caller using the result must allow for
     * null.
     */
    @Override
    public String formatDate(Calendar time, String format) {
        return null;
    }
}

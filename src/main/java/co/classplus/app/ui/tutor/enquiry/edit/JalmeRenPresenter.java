package co.classplus.app.ui.tutor.enquiry.edit;

import app.data.DelegatingApiService;
import app.jalmeren.JalmeRenMvpView;
import app.jalmeren.JalmeRenView;
import co.classplus.app.data.model.enquiry.Enquiry;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link JalmeRenMvpView}. */
public class JalmeRenPresenter<V extends JalmeRenView> extends BasePresenter<V> implements JalmeRenMvpView<V> {

    @Inject
    public JalmeRenPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public void updateEnquiry(Enquiry enquiry, int position) {}
}

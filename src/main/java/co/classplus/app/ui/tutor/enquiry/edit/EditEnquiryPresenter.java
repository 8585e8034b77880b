/*
 * A presenter for editing an enquiry, built by constructor injection. The graph supplies the data
 * manager, the scheduler provider and the composite disposable. The constructor passes all three
 * unchanged to BasePresenter, which holds them for the presenter's calls.
 */
package co.classplus.app.ui.tutor.enquiry.edit;

import app.data.DelegatingApiService;
import app.editenquiry.EditEnquiryMvpView;
import app.editenquiry.EditEnquiryView;
import co.classplus.app.data.model.enquiry.Enquiry;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link EditEnquiryMvpView}. */
public class EditEnquiryPresenter<V extends EditEnquiryView> extends BasePresenter<V> implements EditEnquiryMvpView<V> {

    @Inject
    public EditEnquiryPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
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

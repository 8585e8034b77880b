package co.classplus.app.ui.tutor.enquiry.create;

import app.data.DelegatingApiService;
import app.inject.enquiry.EnquiryView;
import app.inject.enquiry.SelectableEnquiryView;
import co.classplus.app.data.model.enquiry.Enquiry;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import com.google.gson.JsonObject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link EnquiryView}. */
public class CreateEnquiryPresenter<V extends SelectableEnquiryView> extends BasePresenter<V> implements EnquiryView<V> {

    @Inject
    public CreateEnquiryPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void showAssignLead(JsonObject selected) {}

    @Override
    public void onEnquiryUpdated(Enquiry enquiry, int selectedItem) {}

    @Override
    public int getEnquiryCount() {
        return 0;
    }

    @Override
    public void onEnquirySaved() {}
}

package co.classplus.app.ui.tutor.enquiry.details;

import app.data.DelegatingApiService;
import app.di.enquiry.EnquiryDetailsView;
import app.di.enquiry.EnquiryListCallbackView;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.enquiry.EnquiryActivity;
import co.classplus.app.data.model.enquiry.EnquiryStatus;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.Calendar;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link EnquiryDetailsView}. */
public class EnquiryDetailsPresenter<V extends EnquiryListCallbackView> extends BasePresenter<V> implements EnquiryDetailsView<V> {

    @Inject
    public EnquiryDetailsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void changeStatus(int enquiryId, EnquiryStatus enquiryStatus, int position) {}

    @Override
    public void showReply(int enquiryId, int position, String text, int type) {}

    @Override
    public void updateCount(int count, int total) {}

    @Override
    public boolean isDateValid(Calendar calendar, int start, int end) {
        return false;
    }

    @Override
    public String formatDate(String date, String format) {
        return null;
    }

    @Override
    public String formatTime(String time, String format) {
        return null;
    }

    @Override
    public String formatCalendar(Calendar calendar) {
        return null;
    }

    @Override
    public void refresh() {}

    @Override
    public void showActivity(int enquiryId, EnquiryActivity enquiryActivity, int position) {}

    @Override
    public void showBatchPicker(String title, String message, ArrayList<BatchBaseModel> batches, int position) {}

    @Override
    public void setEnquiryStatus(int enquiryId, int status) {}

    @Override
    public int getCount() {
        return 0;
    }
}

package co.classplus.app.ui.tutor.enquiry.list;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import enquirylist.EnquiryListMvpPresenter;
import enquirylist.EnquiryListView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link EnquiryListMvpPresenter} (app.di2.ActivityModule). */
public class EnquiryListPresenter<V extends EnquiryListView> extends BasePresenter<V> implements EnquiryListMvpPresenter<V> {
    @Inject
    public EnquiryListPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}

package co.classplus.app.ui.tutor.enquiry.list.filter;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import enquiryfilter.EnquiryFilterMvpPresenter;
import enquiryfilter.EnquiryFilterView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Presenter that the DI graph builds for {@link EnquiryFilterMvpPresenter} (app.di2.ActivityModule). */
public class EnquiryFilterPresenter<V extends EnquiryFilterView> extends BasePresenter<V> implements EnquiryFilterMvpPresenter<V> {
    @Inject
    public EnquiryFilterPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}

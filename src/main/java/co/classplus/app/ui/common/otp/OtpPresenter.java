/*
 * Implements the OTP presenter interface on top of BasePresenter. Dagger builds it through its
 * injected constructor, and its view type stays generic, bounded only by BaseView.
 */
package co.classplus.app.ui.common.otp;

import app.data.DelegatingApiService;
import app.mvp.BaseView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import otp.OtpPresenterView;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link OtpPresenterView}. */
public class OtpPresenter<V extends BaseView> extends BasePresenter<V> implements OtpPresenterView<V> {

    /**
     * All three dependencies go straight to BasePresenter. This presenter keeps no state of its
     * own, so the constructor does nothing else.
     */
    @Inject
    public OtpPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void showOtpSent(String orgId, int otpDurationInMillis, int action, boolean isRetry, int index) {}

    @Override
    public void showOtpFailed(String strMsg, int index, int statusCode) {}
}

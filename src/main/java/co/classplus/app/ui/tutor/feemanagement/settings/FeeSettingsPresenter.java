/*
 * Presenter for fee settings that implements the PaymentSettingsView contract over a BaseView.
 * Here that contract plays the presenter role, not the screen's. Dagger builds it through
 * constructor injection, and it forwards its data manager, scheduler provider and disposable bag
 * to BasePresenter.
 */
package co.classplus.app.ui.tutor.feemanagement.settings;

import app.data.DelegatingApiService;
import app.di.paymentsettings.PaymentSettingsView;
import app.mvp.BaseView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link PaymentSettingsView}. */
public class FeeSettingsPresenter<V extends BaseView> extends BasePresenter<V> implements PaymentSettingsView<V> {

    /**
     * Dagger's entry point; each of the three arguments needs a binding in the graph before this
     * presenter can be injected anywhere.
     */
    @Inject
    public FeeSettingsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void updatePaymentSettings(int mode, int min, int max) {}

    @Override
    public int getPaymentMode() {
        return 0;
    }
}

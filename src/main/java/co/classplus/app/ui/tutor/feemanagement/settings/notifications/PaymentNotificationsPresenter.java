/*
 * Presenter for payment notification settings that implements the FeeSettingsPresenter contract
 * from fees.notifications, a different type from the FeeSettingsPresenter class in the settings
 * package. Dagger builds it through constructor injection, and it forwards its data manager,
 * scheduler provider and disposable bag to BasePresenter.
 */
package co.classplus.app.ui.tutor.feemanagement.settings.notifications;

import app.data.DelegatingApiService;
import co.classplus.app.data.model.payments.settings.FeeSettings;
import co.classplus.app.ui.base.BasePresenter;
import fees.notifications.FeeSettingsPresenter;
import fees.notifications.FeeSettingsView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link FeeSettingsPresenter}. */
public class PaymentNotificationsPresenter<V extends FeeSettingsView> extends BasePresenter<V> implements FeeSettingsPresenter<V> {

    /**
     * Dagger calls this constructor; the graph must provide each of the three collaborators.
     */
    @Inject
    public PaymentNotificationsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void showFeeSettings(FeeSettings feeSettings, int noOfMonthsToRemind) {}
}

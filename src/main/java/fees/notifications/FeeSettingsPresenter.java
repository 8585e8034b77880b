/*
 * Presenter contract for fee settings that receives the settings and a count of months to remind.
 */
package fees.notifications;

import co.classplus.app.data.model.payments.settings.FeeSettings;

import app.mvp.MvpView;

public interface FeeSettingsPresenter<V extends FeeSettingsView> extends MvpView<V> {
    public void showFeeSettings(FeeSettings feeSettings, int noOfMonthsToRemind);
}

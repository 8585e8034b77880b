/*
 * Declares reading a payment mode and updating it together with minimum and maximum values.
 */
package app.di.paymentsettings;

import app.mvp.BaseView;
import app.mvp.MvpView;

public interface PaymentSettingsView<V extends BaseView> extends MvpView<V> {

    void updatePaymentSettings(int mode, int min, int max);

    int getPaymentMode();
}

/*
 * Presenter contract for the credit info screen, typed by its view.
 */
package app.creditinfo.di;

import app.mvp.MvpView;

public interface CreditInfoPresenter<V extends CreditInfoMvpView> extends MvpView<V> {
    void onCreditInfoLoaded();
}

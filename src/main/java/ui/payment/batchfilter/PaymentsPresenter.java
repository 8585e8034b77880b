/*
 * Presenter contract for payments, with a page count read and set through the presenter.
 */
package ui.payment.batchfilter;

import app.mvp.MvpView;

public interface PaymentsPresenter<V extends TutorsMvpView> extends MvpView<V> {

    void onPaymentsLoaded();

    int getPageCount();

    void setPageCount(int pageCount);

}

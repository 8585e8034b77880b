/*
 * View contract for showing credit info and a loading state.
 */
package app.creditinfo.di;

import co.classplus.app.data.model.credit.CreditInfo;

import app.mvp.BaseView;

public interface CreditInfoMvpView extends BaseView {

    void showCreditInfo(CreditInfo creditInfo);

    void showCreditLoading();
}

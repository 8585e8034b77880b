/*
 * Declares the progress show and hide callbacks of a fee payment screen.
 */
package app.di.payfee;

import app.mvp.BaseView;

public interface PayFeeActionView extends BaseView {
    void hideProgress();

    void showProgress();
}

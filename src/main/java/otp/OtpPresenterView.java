/*
 * Presenter contract for OTP screens. It adds success and failure reports for sending an OTP on
 * top of MvpView.
 */
package otp;

import app.mvp.BaseView;
import app.mvp.MvpView;

public interface OtpPresenterView<V extends BaseView> extends MvpView<V> {
    void showOtpSent(String orgId, int otpDurationInMillis, int action, boolean isRetry, int index);

    void showOtpFailed(String strMsg, int index, int statusCode);
}

/*
 * View contract for the OTP screen: progress display, callbacks for a generated and a verified
 * OTP, and toggles that enable the OTP and submit controls.
 */
package otp;

import co.classplus.app.data.model.login_signup_otp.GenerateOtpResponse;

import app.mvp.BaseView;

public interface OtpView extends BaseView {
    void showProgress(boolean showProgress);

    void onOtpGenerated(GenerateOtpResponse generateOtpResponse);

    void onOtpVerified();

    void setOtpEnabled(boolean enable);

    void setSubmitEnabled(boolean enable);
}

/*
 * Gson reads the response's "data" object into the OTP session holder, and the setter lets a
 * caller build or replace that holder by hand.
 */
package co.classplus.app.data.model.login_signup_otp;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class GenerateOtp extends BaseResponseModel {

    @Expose @SerializedName("data") private GenerateOtpResponse data;

    public GenerateOtpResponse getData() { return data; }
    public void setData(GenerateOtpResponse data) { this.data = data; }
}

package co.classplus.app.data.model.sms;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The server's count of the SMS a message takes: POST /v3/utilities/sms_length. */
public class SmsCountModel extends BaseResponseModel {

    /**
     * Maps the JSON "data" object; null when it is absent.
     */
    @Expose
    @SerializedName("data")
    private SmsCountDetailModel smsCountDetailModel;

    public SmsCountDetailModel getSmsCountDetailModel() {
        return smsCountDetailModel;
    }
}

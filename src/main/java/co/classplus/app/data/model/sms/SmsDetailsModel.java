package co.classplus.app.data.model.sms;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class SmsDetailsModel extends BaseResponseModel {

    /**
     * Maps the JSON key "data" onto a field with a different name.
     */
    @com.google.gson.annotations.SerializedName("data")
    private SmsDetailsData smsDetailsData;

    public SmsDetailsData getSmsDetailsData() {
        return smsDetailsData;
    }

    public static class SmsDetailsData {
    }
}

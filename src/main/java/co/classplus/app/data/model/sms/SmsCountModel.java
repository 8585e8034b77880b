package co.classplus.app.data.model.sms;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class SmsCountModel extends BaseResponseModel {
}

package co.classplus.app.data.model.credit;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CreditInfoModel extends BaseResponseModel {
}

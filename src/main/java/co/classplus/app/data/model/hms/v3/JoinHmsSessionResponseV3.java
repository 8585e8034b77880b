package co.classplus.app.data.model.hms.v3;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class JoinHmsSessionResponseV3 extends BaseResponseModel {
}

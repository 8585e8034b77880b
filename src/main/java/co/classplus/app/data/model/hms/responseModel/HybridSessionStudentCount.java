package co.classplus.app.data.model.hms.responseModel;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class HybridSessionStudentCount extends BaseResponseModel {
}

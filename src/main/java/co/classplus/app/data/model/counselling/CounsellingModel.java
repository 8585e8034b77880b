package co.classplus.app.data.model.counselling;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CounsellingModel extends BaseResponseModel {
}

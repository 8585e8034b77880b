package co.classplus.app.data.model.gradingSetting;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class GradeResponse extends BaseResponseModel {
}

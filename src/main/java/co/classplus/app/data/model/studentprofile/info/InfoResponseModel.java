package co.classplus.app.data.model.studentprofile.info;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class InfoResponseModel extends BaseResponseModel {
}

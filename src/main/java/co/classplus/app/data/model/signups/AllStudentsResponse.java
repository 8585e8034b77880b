package co.classplus.app.data.model.signups;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class AllStudentsResponse extends BaseResponseModel {
}

package co.classplus.app.data.model.user;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class DeleteUserApiModel extends BaseResponseModel {
}

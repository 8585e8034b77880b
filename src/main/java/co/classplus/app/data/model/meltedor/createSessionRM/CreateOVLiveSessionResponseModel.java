package co.classplus.app.data.model.meltedor.createSessionRM;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CreateOVLiveSessionResponseModel extends BaseResponseModel {
}

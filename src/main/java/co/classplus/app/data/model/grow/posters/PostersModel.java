package co.classplus.app.data.model.grow.posters;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class PostersModel extends BaseResponseModel {
}

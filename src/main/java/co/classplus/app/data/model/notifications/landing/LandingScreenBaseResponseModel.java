package co.classplus.app.data.model.notifications.landing;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class LandingScreenBaseResponseModel extends BaseResponseModel {
}

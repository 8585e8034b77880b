package co.classplus.app.data.model.freeresources;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class FreeTestResponseModel extends BaseResponseModel {
}

package co.classplus.app.data.model.util;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class BlockedPackagesResponseModel extends BaseResponseModel {
}

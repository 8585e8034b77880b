package co.classplus.app.data.model.offline;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class OfflineActivityResponse extends BaseResponseModel {
}

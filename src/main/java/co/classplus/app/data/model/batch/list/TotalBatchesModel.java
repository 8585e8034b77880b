package co.classplus.app.data.model.batch.list;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class TotalBatchesModel extends BaseResponseModel {
}

package co.classplus.app.data.model.batch.batchtiming;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class BatchTimingModel extends BaseResponseModel {
}

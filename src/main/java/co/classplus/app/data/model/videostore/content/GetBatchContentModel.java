package co.classplus.app.data.model.videostore.content;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class GetBatchContentModel extends BaseResponseModel {

    public static class BatchContentModel {
    }
}

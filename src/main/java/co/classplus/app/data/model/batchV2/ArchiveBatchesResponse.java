package co.classplus.app.data.model.batchV2;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class ArchiveBatchesResponse extends BaseResponseModel {

    public static class ArchiveData {
    }
}

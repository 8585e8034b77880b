package co.classplus.app.data.model.batch.settings;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class BatchSettingsModel extends BaseResponseModel {

    public static class BatchSettings {
    }
}

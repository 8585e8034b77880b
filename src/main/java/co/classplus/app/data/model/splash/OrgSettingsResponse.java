package co.classplus.app.data.model.splash;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class OrgSettingsResponse extends BaseResponseModel {

    public static class OrgSettings {
    }
}

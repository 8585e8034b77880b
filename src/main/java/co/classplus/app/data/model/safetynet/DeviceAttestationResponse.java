package co.classplus.app.data.model.safetynet;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class DeviceAttestationResponse extends BaseResponseModel {
}

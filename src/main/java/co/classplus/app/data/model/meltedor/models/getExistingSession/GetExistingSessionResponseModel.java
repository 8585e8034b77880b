package co.classplus.app.data.model.meltedor.models.getExistingSession;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class GetExistingSessionResponseModel extends BaseResponseModel {
}

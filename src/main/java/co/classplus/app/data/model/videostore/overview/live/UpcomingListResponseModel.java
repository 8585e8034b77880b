package co.classplus.app.data.model.videostore.overview.live;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class UpcomingListResponseModel extends BaseResponseModel {
}

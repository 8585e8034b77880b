package co.classplus.app.data.model.wellenia.StatsCard;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class StatsCardBaseResponseModel extends BaseResponseModel {
}

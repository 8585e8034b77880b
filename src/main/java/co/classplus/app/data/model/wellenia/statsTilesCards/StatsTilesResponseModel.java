package co.classplus.app.data.model.wellenia.statsTilesCards;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class StatsTilesResponseModel extends BaseResponseModel {
}

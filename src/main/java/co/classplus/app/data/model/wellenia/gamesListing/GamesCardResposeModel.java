package co.classplus.app.data.model.wellenia.gamesListing;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class GamesCardResposeModel extends BaseResponseModel {
}

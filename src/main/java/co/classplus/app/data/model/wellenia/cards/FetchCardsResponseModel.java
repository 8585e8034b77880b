package co.classplus.app.data.model.wellenia.cards;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class FetchCardsResponseModel extends BaseResponseModel {
}

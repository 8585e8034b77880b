package co.classplus.app.data.model.wellenia.ezcred;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class EzCredCardResposeModel extends BaseResponseModel {
}

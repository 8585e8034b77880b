package co.classplus.app.data.model.wellenia.Info;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class InfoBaseResponseModel extends BaseResponseModel {
}

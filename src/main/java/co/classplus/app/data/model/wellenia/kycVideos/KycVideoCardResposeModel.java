package co.classplus.app.data.model.wellenia.kycVideos;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class KycVideoCardResposeModel extends BaseResponseModel {
}

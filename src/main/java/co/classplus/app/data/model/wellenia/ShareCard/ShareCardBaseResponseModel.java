package co.classplus.app.data.model.wellenia.ShareCard;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class ShareCardBaseResponseModel extends BaseResponseModel {
}

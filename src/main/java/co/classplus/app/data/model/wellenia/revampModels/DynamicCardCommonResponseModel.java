package co.classplus.app.data.model.wellenia.revampModels;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class DynamicCardCommonResponseModel extends BaseResponseModel {
}

package co.classplus.app.data.model.wellenia.liveClasses;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class LiveClassesMainResponseModel extends BaseResponseModel {
}

package co.classplus.app.data.model.wellenia.TextList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class TextListBaseResponseModel extends BaseResponseModel {
}

package co.classplus.app.data.model.wellenia.EmptyResource;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class EmptyResourceBaseResponseModel extends BaseResponseModel {
}

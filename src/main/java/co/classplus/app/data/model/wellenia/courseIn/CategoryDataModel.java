package co.classplus.app.data.model.wellenia.courseIn;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CategoryDataModel extends BaseResponseModel {
}

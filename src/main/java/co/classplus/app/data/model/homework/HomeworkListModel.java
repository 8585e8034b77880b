package co.classplus.app.data.model.homework;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class HomeworkListModel extends BaseResponseModel {
}

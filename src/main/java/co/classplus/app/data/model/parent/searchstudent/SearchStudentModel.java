package co.classplus.app.data.model.parent.searchstudent;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class SearchStudentModel extends BaseResponseModel {
}

package co.classplus.app.data.model.studentlist;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class StudentsArrayModel extends BaseResponseModel {
}

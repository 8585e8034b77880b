package co.classplus.app.data.model.studentlist;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class StudentListModel extends BaseResponseModel {

    public static class StudentList {
    }
}

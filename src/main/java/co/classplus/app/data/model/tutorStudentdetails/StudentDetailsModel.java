package co.classplus.app.data.model.tutorStudentdetails;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class StudentDetailsModel extends BaseResponseModel {
}

package co.classplus.app.data.model.studentprofile.course;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CoursesTabResponse extends BaseResponseModel {

    public static class Data {
    }
}

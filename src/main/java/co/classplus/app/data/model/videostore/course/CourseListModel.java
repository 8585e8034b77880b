package co.classplus.app.data.model.videostore.course;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CourseListModel extends BaseResponseModel {

    public static class CourseList {
    }
}

package co.classplus.app.data.model.videostore.contentupdates;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class GetCourseUpdatesModel extends BaseResponseModel {

    public static class CourseUpdateBaseModel {
    }
}

package co.classplus.app.data.model.tests.student;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class StudentTestStatsModelv2 extends BaseResponseModel {
}

package co.classplus.app.data.model.tests.practiceTest;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CreatedPracticeTestResponse extends BaseResponseModel {
}

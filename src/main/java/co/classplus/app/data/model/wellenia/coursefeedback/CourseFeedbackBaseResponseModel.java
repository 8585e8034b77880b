package co.classplus.app.data.model.wellenia.coursefeedback;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CourseFeedbackBaseResponseModel extends BaseResponseModel {
}

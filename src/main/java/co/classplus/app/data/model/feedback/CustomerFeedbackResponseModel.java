package co.classplus.app.data.model.feedback;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CustomerFeedbackResponseModel extends BaseResponseModel {
}

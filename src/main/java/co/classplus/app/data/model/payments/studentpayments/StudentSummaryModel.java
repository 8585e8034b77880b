package co.classplus.app.data.model.payments.studentpayments;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class StudentSummaryModel extends BaseResponseModel {
}

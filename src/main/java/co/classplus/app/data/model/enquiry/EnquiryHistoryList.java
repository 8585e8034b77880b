package co.classplus.app.data.model.enquiry;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class EnquiryHistoryList extends BaseResponseModel {
}

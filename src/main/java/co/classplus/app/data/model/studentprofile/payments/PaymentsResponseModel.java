package co.classplus.app.data.model.studentprofile.payments;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class PaymentsResponseModel extends BaseResponseModel {

    public static class Data {

        public static class ResponseData {
        }
    }
}

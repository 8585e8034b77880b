package co.classplus.app.data.model.payments;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class TutorBankDetailsModel extends BaseResponseModel {

    /**
     * Has no fields, so Gson maps no JSON into it.
     */
    public static class TutorBankDetails {
    }
}

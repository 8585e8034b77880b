package co.classplus.app.data.model.feedback;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CustomerFeedbackResponseModel extends BaseResponseModel {
    /**
     * The questionnaire arrives under the data key; the getter is named for the model, not for the
     * key.
     */
    @com.google.gson.annotations.SerializedName("data")
    private CustomerFeedbackModel customerFeedbackModel;

    public CustomerFeedbackModel getCustomerFeedbackModel() {
        return customerFeedbackModel;
    }
}

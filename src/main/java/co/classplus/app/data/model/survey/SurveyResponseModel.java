/*
 * Wraps a SurveyResponseData under the JSON key data; getData() is null when that key is absent.
 */
package co.classplus.app.data.model.survey;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class SurveyResponseModel extends BaseResponseModel {

    @com.google.gson.annotations.SerializedName("data")
    private SurveyResponseData data;

    public SurveyResponseData getData() {
        return data;
    }
}

package co.classplus.app.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


/** A server model of the API; Gson fills it. */
public class ActiveSurveysResponseModel extends BaseResponseModel {

    /**
     * This is null when the answer has no data object, so check it before reading isActive.
     */
    @Expose @SerializedName("data") private ActiveSurveyData data;

    public ActiveSurveyData getData() { return data; }
}

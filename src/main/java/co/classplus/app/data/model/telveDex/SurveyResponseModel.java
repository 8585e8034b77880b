package co.classplus.app.data.model.telveDex;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class SurveyResponseModel extends BaseResponseModel {
}

package co.classplus.app.data.model.tests;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class BatchTestModel extends BaseResponseModel {
}

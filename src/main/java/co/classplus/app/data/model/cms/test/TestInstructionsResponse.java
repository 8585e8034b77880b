package co.classplus.app.data.model.cms.test;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class TestInstructionsResponse extends BaseResponseModel {
}

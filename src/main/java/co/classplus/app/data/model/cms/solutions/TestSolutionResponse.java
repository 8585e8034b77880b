package co.classplus.app.data.model.cms.solutions;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class TestSolutionResponse extends BaseResponseModel {

    /**
     * A static nested class, so Gson can build it without an outer instance.
     */
    public static class TestSolutionData {
    }
}

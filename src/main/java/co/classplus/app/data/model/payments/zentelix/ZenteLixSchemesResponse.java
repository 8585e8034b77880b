package co.classplus.app.data.model.payments.zentelix;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class ZenteLixSchemesResponse extends BaseResponseModel {
}

package co.classplus.app.data.model.dynamicStore;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class FetchStoreTabsResponseModel extends BaseResponseModel {
}

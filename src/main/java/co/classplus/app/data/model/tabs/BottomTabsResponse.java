package co.classplus.app.data.model.tabs;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class BottomTabsResponse extends BaseResponseModel {
}

package co.classplus.app.data.model.videostore.storetabs;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class TabsListModel extends BaseResponseModel {
}

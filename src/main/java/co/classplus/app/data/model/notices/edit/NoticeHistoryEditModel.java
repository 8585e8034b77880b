package co.classplus.app.data.model.notices.edit;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class NoticeHistoryEditModel extends BaseResponseModel {
}

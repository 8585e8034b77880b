package co.classplus.app.data.model.notifications;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class NotificationRecipientsModel extends BaseResponseModel {
}

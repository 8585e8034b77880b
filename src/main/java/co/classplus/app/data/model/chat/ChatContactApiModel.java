package co.classplus.app.data.model.chat;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class ChatContactApiModel extends BaseResponseModel {
}

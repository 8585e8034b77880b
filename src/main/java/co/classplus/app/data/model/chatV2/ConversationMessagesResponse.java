package co.classplus.app.data.model.chatV2;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class ConversationMessagesResponse extends BaseResponseModel {
}

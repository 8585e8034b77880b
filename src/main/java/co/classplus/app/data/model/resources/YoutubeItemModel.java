package co.classplus.app.data.model.resources;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class YoutubeItemModel extends BaseResponseModel {
}

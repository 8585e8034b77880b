package co.classplus.app.data.model.grow.common;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class PosterFilterTagsResponseModel extends BaseResponseModel {
}

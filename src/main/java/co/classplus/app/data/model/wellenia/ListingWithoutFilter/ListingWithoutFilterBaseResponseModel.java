package co.classplus.app.data.model.wellenia.ListingWithoutFilter;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class ListingWithoutFilterBaseResponseModel extends BaseResponseModel {
}

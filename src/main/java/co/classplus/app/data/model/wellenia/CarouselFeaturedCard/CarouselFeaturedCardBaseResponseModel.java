package co.classplus.app.data.model.wellenia.CarouselFeaturedCard;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CarouselFeaturedCardBaseResponseModel extends BaseResponseModel {
}

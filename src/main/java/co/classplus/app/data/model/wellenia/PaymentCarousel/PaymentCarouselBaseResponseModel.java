package co.classplus.app.data.model.wellenia.PaymentCarousel;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class PaymentCarouselBaseResponseModel extends BaseResponseModel {
}

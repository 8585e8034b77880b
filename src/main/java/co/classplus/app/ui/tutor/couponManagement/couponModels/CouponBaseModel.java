package co.classplus.app.ui.tutor.couponManagement.couponModels;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CouponBaseModel extends BaseResponseModel {
}

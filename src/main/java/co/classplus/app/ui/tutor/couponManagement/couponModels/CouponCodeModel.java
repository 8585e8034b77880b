package co.classplus.app.ui.tutor.couponManagement.couponModels;

/** A server model of the API; Gson fills it. */
public class CouponCodeModel {
}

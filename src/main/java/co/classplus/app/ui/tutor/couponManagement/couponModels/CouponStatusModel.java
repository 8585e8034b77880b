package co.classplus.app.ui.tutor.couponManagement.couponModels;

/** A coupon's status (active, expired, ...) and the colour it shows in. */
public class CouponStatusModel extends ColouredLabelModel {
}

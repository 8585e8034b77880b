package co.classplus.app.ui.tutor.couponManagement.couponModels;

/** Who a coupon is for (all or selected students) and the colour it shows in. */
public class CouponTypeModel extends ColouredLabelModel {
}

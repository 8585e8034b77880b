package coupons

/** A coupon of the available-coupons sheet: discount, name, validity, code and its action label. */
data class CouponItem(val discount: String, val name: String, val validity: String, val code: String, val action: String)

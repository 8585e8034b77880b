package app.reseller

/** A coupon a reseller can offer: its offer text and code. */
data class ResellerCoupon(val text: String, val code: String)

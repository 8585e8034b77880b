package app.reseller

import coupons.CouponRowAdapter

/** Lists reseller coupons, one row each: the offer and its code. */
class ResellerCouponAdapter(coupons: List<ResellerCoupon>) :
    CouponRowAdapter<ResellerCoupon>(coupons, { it.text }, { it.code })

package coupons

/** Lists the available coupons, one row each: the discount and name, and the code. */
class AvailableCouponAdapter(coupons: List<CouponItem>) :
    CouponRowAdapter<CouponItem>(coupons, { "${it.discount} · ${it.name}" }, { it.code })

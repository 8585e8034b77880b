package co.classplus.app.data.model.videostore.overview

/**
 * A course's best coupon as its overview last showed it to a user; stored as JSON and read back
 * for the next app-launch analytics event.
 */
data class CourseMaxCouponModel(
    val userID: Int,
    val orgName: String?,
    val courseID: Int,
    val finalAmount: String,
    val coursePrice: String,
    val courseName: String?,
    val hasCoupon: Boolean,
    val maxDiscount: Int,
    val couponCode: String?
)

/*
 * Declares what an overview screen renders: publish and enrolment flags, details with metadata,
 * countdown, coupon and social states, tab messages, rating, banner and title. It also covers the
 * loading, empty and retry states, back navigation and the buy step.
 */
package app.course.overview

import co.classplus.app.data.model.videostore.overview.GetOverviewModel

interface OverviewView {

    fun setPublished(isPublished: Boolean)

    fun showOverviewDetails(metaData: GetOverviewModel.MetaData?, result: GetOverviewModel.OverViewModel?)

    fun setCountdown(timeRemaining: Long)

    fun showCouponStatus(couponCode: String, isCouponEnabled: Boolean)

    fun showSocialStatus(socialLinkType: String, enable: Boolean)

    fun showTabMessage(position: Int, message: String?)

    fun showStates(states: GetOverviewModel.States)

    fun showRating(rating: Int?)

    fun hideDescription()

    fun showBannerUrl(bannerUrl: String?)

    fun showTitle(title: String?)

    fun setEnrolled(isEnrolled: Boolean)

    fun showLoading3()

    /**
     * Returns a Long of the same kind setCountdown takes, so a caller can read the remaining time
     * back.
     */
    fun getTimeRemaining(): Long

    fun hideLoading3()

    fun showEmptyState3()

    fun showRetry()

    fun onBackPressed()

    fun showSocialLinks(socialLinks: GetOverviewModel.SocialLinks)

    /** Goes on to buy the course (no address or sign-up needed first). */
    fun proceedToBuy()

}

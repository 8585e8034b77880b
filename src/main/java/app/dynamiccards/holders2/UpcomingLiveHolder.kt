/*
 * Shows upcoming live classes in a pager with a dot indicator, under a heading and subheading that
 * hide when empty. Each bind builds an UpcomingLiveAdapter whose two flags come from the holder's
 * view type and the card's cache key. It then sets dot visibility from the class count before
 * attaching the adapter.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.UpcomingLiveAdapter
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.liveClasses.LiveClassesModelNew
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isGuestOrTutor
import app.extensions.isNonEmptyString

class UpcomingLiveHolder(itemView: View, viewType: Int, mContext: Context) : CardViewHolder(itemView, viewType, mContext) {

    init {
        // The indicator is tied to adjustableViewPager, not to viewPager.
        dotsLayout?.setupWithViewPager(adjustableViewPager, true)
    }

    override fun bindData(option: DynamicCardsModel) {
        val upcomingModel = option.data?.data as LiveClassesModelNew?

        heading?.text = upcomingModel?.heading
        subheading?.text = upcomingModel?.subHeading
        // Each text is hidden when it is null or empty.
        heading?.visibility = isNonEmptyString(upcomingModel?.heading).booleanToVisibilityOrGone()
        subheading?.visibility = isNonEmptyString(upcomingModel?.subHeading).booleanToVisibilityOrGone()

        // A case-insensitive match of the cache key against one fixed key decides the trial flag.
        val isTrial = option.cacheKey.equals("trailLiveClassesCacheId1", true)

        // The third argument is true unless the view type counts as guest or tutor.
        val adapterUpcoming = UpcomingLiveAdapter(
            context,
            upcomingModel?.liveClasses,
            !viewType.isGuestOrTutor(),
            isTrial,
            option.cacheKey,
            absoluteAdapterPosition
        )

        updateDotsVisibility(upcomingModel?.liveClasses?.size ?: 0)

        adjustableViewPager?.adapter = adapterUpcoming
    }
}

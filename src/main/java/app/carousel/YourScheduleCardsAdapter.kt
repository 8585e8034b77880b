/*
 * Builds one ViewPager page per schedule item and picks which of the item's card models to show by
 * comparing its timestamps with the current time. instantiateItem inflates the page binding and
 * chooses the before-first, after-first or after-second card. It reports the timer state to
 * adapterCallback through updateTimerState and calls bindCard to fill the emblems, titles, date
 * line, CTA and click handlers. The assignee label is set after bindCard because it reads the CTA
 * visibility that bindCard leaves. Each page's root view is added to the container and also
 * returned as the page key, which isViewFromObject and destroyItem rely on.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import app.dynamiccards.DeeplinkCardActions
import app.extensions.booleanToVisibilityOrGone
import app.extensions.dpToPx
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.ui.binding.ItemDynamicCardYourScheduleBinding
import app.util.DateTimeUtils
import app.util.DeeplinkNavigator

import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.data.model.dynamiccards.revampModels.ItemYourScheduleCardsDataModel
import co.classplus.app.utils.ViewUtils

import com.otpless.R

import androidx.core.content.ContextCompat

import java.util.ArrayList
import java.util.Calendar

class YourScheduleCardsAdapter(
    private val context: Context,
    private val items: ArrayList<ItemYourScheduleCardsDataModel>?,
    private val adapterCallback: DeeplinkCardActions
) : PagerAdapter() {

    override fun getCount(): Int = items?.size ?: 0

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val itemYourScheduleBinding =
            ItemDynamicCardYourScheduleBinding.inflate(LayoutInflater.from(context), collection, false)
        val item = items?.get(position)
        // boundCard is Unit when a card model was bound, because each let yields bindCard's Unit.
        // It is null when the item, timeStamp1 or the chosen model is missing. The zero-difference
        // case below also yields Unit, so it counts as bound.
        val boundCard: Unit? = if (item != null) {
            item.timeStamp1?.let { time1 ->
                val epoch1 = time1.toLong()
                // Both differences are epoch milliseconds measured from Calendar's current time,
                // so a positive value means the timestamp is still ahead. diff2 is null when there
                // is no timeStamp2.
                val currentTime = Calendar.getInstance().timeInMillis
                val diff1 = epoch1 - currentTime
                val diff2 = item.timeStamp2?.toLong()?.minus(currentTime)

                when {
                    // when first timestamp is still ahead of current timestamp
                    diff1 > 0 -> {
                        //check if model is available
                        item.beforeTimeStamp1?.let {
                            adapterCallback.updateTimerState(epoch1, true)
                            bindCard(
                                itemYourScheduleBinding,
                                it,
                                true
                            )
                        }
                    }

                    diff1 < 0 && diff2 == null -> {
                        item.afterTimeStamp1?.let {
                            adapterCallback.updateTimerState(epoch1, false)
                            bindCard(
                                itemYourScheduleBinding,
                                it,
                                false
                            )
                        }
                    }

                    // This branch is reached only with diff1 <= 0, and when diff1 < 0, diff2 is
                    // non-null, so it takes diff1 == 0 or diff2 <= 0. Example: now 1000,
                    // timeStamp1 500, timeStamp2 800 gives diff1 -500 and diff2 -200, so the
                    // after-second card is bound. When diff1 or diff2 is exactly 0, the branch
                    // yields Unit, binds nothing and also skips the fallback.
                    !(diff1 < 0) || !(diff2 != null && diff2 > 0) -> {
                        if (diff1 < 0 && diff2 != null && diff2 < 0) {
                            item.afterTimeStamp2?.let {
                                // Even in the after-second case, the timer state is given epoch1,
                                // not timeStamp2.
                                adapterCallback.updateTimerState(epoch1, false)
                                bindCard(
                                    itemYourScheduleBinding,
                                    it,
                                    false
                                )
                            }
                        } else {
                            Unit
                        }
                    }

                    else -> {
                        // Reached only with diff1 < 0 and diff2 > 0, which means between the two
                        // timestamps. Example: now 1000, timeStamp1 500, timeStamp2 2000 gives
                        // diff1 -500 and diff2 1000, so the after-first card is shown.
                        item.afterTimeStamp1?.let {
                            adapterCallback.updateTimerState(epoch1, false)
                            bindCard(
                                itemYourScheduleBinding,
                                it,
                                false
                            )
                        }
                    }

                }
            }
        } else {
            null
        }

        // fall back to the card before the first timestamp when no timed card was bound
        if (boundCard == null) {
            // This fallback binds without calling updateTimerState, so adapterCallback gets no
            // timer state for such a page.
            item?.beforeTimeStamp1?.let { bindCard(itemYourScheduleBinding, it, true) }
        }



        //assignee
        itemYourScheduleBinding.tvAssignee.setVisibility(booleanToVisibilityOrGone(item?.emblem4 != null))
        // This block must run after bindCard. When isYesInteger holds for the data store's
        // appVersionCode, the assignee is shown only while tvCta is not visible, so the two are
        // not shown together.
        item?.emblem4?.let { emblemModel ->
            if (adapterCallback.dataStore?.appVersionCode.isYesInteger()) {
                itemYourScheduleBinding.tvAssignee.setVisibility(booleanToVisibilityOrGone(!(itemYourScheduleBinding.tvCta.getVisibility() == View.VISIBLE)))
                itemYourScheduleBinding.tvAssignee.text = emblemModel.text
                ViewUtils.setTextColor(itemYourScheduleBinding.tvAssignee, emblemModel.color, ViewUtils.getColor(context, com.otpless.R.color.black))
                ViewUtils.setStartIcon(
                    itemYourScheduleBinding.tvAssignee,
                    emblemModel.icon,
                    ContextCompat.getDrawable(context, co.rios.aeqhq.R.drawable.ic_user_vector),
                    dpToPx(14, context)
                )
            }
        }


        // The root view goes into the pager's container and is returned as the page key.
        // isViewFromObject compares a page view with this key, and destroyItem casts the key back
        // to View to remove it.
        collection.addView(itemYourScheduleBinding.root)
        return itemYourScheduleBinding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * Fills one page from a card model. showBeforeElseAfter is true for a before-first card and
     * affects only the final CTA rule.
     */
    fun bindCard(
        itemYourScheduleBinding: ItemDynamicCardYourScheduleBinding,
        timeStampDataResponse: CardResponseModel,
        showBeforeElseAfter: Boolean
    ) {
        //emblem
        itemYourScheduleBinding.emblem1.setVisibility(booleanToVisibilityOrGone(timeStampDataResponse.emblem1 != null))
        if (timeStampDataResponse.emblem1 != null)
            // Each emblem is shown only when its model is present, and loadImage gets
            // bg_rounded_white along with the icon.
            ViewUtils.loadImage(itemYourScheduleBinding.emblem1, timeStampDataResponse.emblem1?.icon, co.rios.aeqhq.R.drawable.bg_rounded_white)

        itemYourScheduleBinding.emblem2.setVisibility(booleanToVisibilityOrGone(timeStampDataResponse.emblem2 != null))
        if (timeStampDataResponse.emblem2 != null)
            ViewUtils.loadImage(itemYourScheduleBinding.emblem2, timeStampDataResponse.emblem2?.icon, co.rios.aeqhq.R.drawable.bg_rounded_white)

        itemYourScheduleBinding.emblem3.setVisibility(booleanToVisibilityOrGone(timeStampDataResponse.emblem3 != null))
        if (timeStampDataResponse.emblem3 != null)
            ViewUtils.loadImage(itemYourScheduleBinding.emblem3, timeStampDataResponse.emblem3?.icon, co.rios.aeqhq.R.drawable.bg_rounded_white)

        //upper title, subtitle
        itemYourScheduleBinding.tvTitle.setVisibility(booleanToVisibilityOrGone(isNonEmptyString(timeStampDataResponse.heading)))
        itemYourScheduleBinding.tvTitle.text = timeStampDataResponse.heading
        itemYourScheduleBinding.tvSubtitle.setVisibility(booleanToVisibilityOrGone(isNonEmptyString(timeStampDataResponse.subHeading)))
        itemYourScheduleBinding.tvSubtitle.text = timeStampDataResponse.subHeading

        //time
        ViewUtils.setStartIcon(
            itemYourScheduleBinding.tvDate,
            timeStampDataResponse.footer?.icon,
            ContextCompat.getDrawable(context, co.rios.aeqhq.R.drawable.ic_clock_time),
            dpToPx(14, context)
        )
        // tvDate's visibility depends on footer.heading, even when its text is built from the
        // epochs.
        itemYourScheduleBinding.tvDate.setVisibility(booleanToVisibilityOrGone(isNonEmptyString(timeStampDataResponse.footer?.heading)))
        val epoch1: Long? = timeStampDataResponse.footer?.epoch1
        // An epoch that is null or -1 means no time. Then date1 and time1 stay empty, and the
        // footer heading becomes the text.
        val date1: String = if (epoch1 != null && epoch1 != -1L) {
            DateTimeUtils.formatMillisWith(epoch1, DateTimeUtils.dateFormat) + ", "
        } else {
            ""
        }
        val time1: String = if (epoch1 != null && epoch1 != -1L) {
            DateTimeUtils.formatMillisWith(epoch1, DateTimeUtils.timeFormat).toString()
        } else {
            ""
        }
        var date2: String = ""
        var time2: String = ""
        val epoch2: Long? = timeStampDataResponse.footer?.epoch2
        if (epoch2 != null && epoch2 != -1L) {
            date2 = DateTimeUtils.formatMillisWith(epoch2, DateTimeUtils.dateFormat) + ", "
            time2 = DateTimeUtils.formatMillisWith(epoch2, DateTimeUtils.timeFormat).toString()
        }
        // date2 is dropped when it equals date1, ignoring case. With both epochs on one day the
        // text is "date, time1 - time2"; on different days it is "date1, time1 - date2, time2".
        // The " - " is added only when epoch2 is valid and the first part is not blank.
        val dateAsString =
            date1 + time1 + (if (epoch2 != null && epoch2 != -1L && isNonEmptyString((date1 + time1).trim())) " - " else "") + (if (date1.equals(
                    date2,
                    true
                )
            ) "" else date2) + time2
        // A null text1 is treated as an empty prefix.
        itemYourScheduleBinding.tvDate.text =
            if (epoch1 != null && epoch1 != -1L) ((timeStampDataResponse.footer?.text1 ?: "") + dateAsString).trim() else timeStampDataResponse.footer?.heading

        //cta
        itemYourScheduleBinding.tvCta.setVisibility(booleanToVisibilityOrGone(timeStampDataResponse.cta != null))
        itemYourScheduleBinding.tvCta.text = timeStampDataResponse.cta?.text

        // click events
        itemYourScheduleBinding.tvCta.setOnClickListener {
            timeStampDataResponse.cta?.deeplink?.let{
                DeeplinkNavigator.handleDeeplink(context, it, null)
            }
        }

        itemYourScheduleBinding.cardRoot.setOnClickListener {
            timeStampDataResponse.deeplink?.let{
                DeeplinkNavigator.handleDeeplink(context, it, null)
            }
        }

        // A before-card hides the CTA when appVersionCode is yes. This runs last so it overrides
        // the cta visibility set above.
        if (showBeforeElseAfter && adapterCallback.dataStore?.appVersionCode.isYesInteger()) itemYourScheduleBinding.tvCta.setVisibility(View.GONE)
    }
}

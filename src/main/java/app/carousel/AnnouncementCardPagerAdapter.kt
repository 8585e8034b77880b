/*
 * Builds one pager page per CardResponseModel by inflating DynamicCardAnnouncementsBinding and
 * filling the poster background, the three emblem slots, the quote and clock icons and the
 * description. Each view is shown only when its source value is present, and each text colour
 * comes from the card, with a fixed colour when the card gives none. The root view is both the
 * page added to the container and the key returned to the pager, which isViewFromObject compares
 * and destroyItem removes. Tapping a page sends a click event with heading, image URL and
 * description, then opens the card's CTA deeplink if there is one.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.webengage.WebEngageCentralizedEvents
import pager.BasePagerAdapter
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.extensions.isTrue
import app.ui.binding.DynamicCardAnnouncementsBinding
import app.util.DateFormatter
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.utils.ViewUtils
import com.otpless.R

class AnnouncementCardPagerAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val source: String?,
    private val widgetId: Int
) : BasePagerAdapter() {

    override fun getCount(): Int {
        // A null card list gives zero pages, so instantiateItem is only reached with a non-null
        // list.
        return cards?.count() ?: 0
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // instantiateItem returns the page's root view as its key, so a plain equality check
        // matches a view to its key.
        return view == any
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, because the root is added to the collection explicitly at
        // the end of this method.
        val binding = DynamicCardAnnouncementsBinding.inflate(inflater, collection, false)

        // position must lie in 0 until getCount(), otherwise get throws.
        val cardResponseModel = cards?.get(position)

//   Announcement poster
        binding.announcementLayout.visibility = (cardResponseModel?.imageUrl != null).booleanToVisibilityOrGone()
        // Visibility checks only for null, so an empty imageUrl still leaves the poster layout
        // visible.
        ViewUtils.loadBackground(binding.announcementLayout, cardResponseModel?.imageUrl)

//   Batch Title
        val emblem1 = cardResponseModel?.emblem1
        val batchTitle = emblem1?.text
        // Blank or null emblem1 text hides the title, and emblem1's colour is used with black as
        // the fallback.
        binding.batchTitle.visibility = batchTitle.isNonEmptyString().isTrue().booleanToVisibilityOrGone()
        binding.batchTitle.text = emblem1?.text
        ViewUtils.setTextColor(binding.batchTitle, emblem1?.color, ViewUtils.getColor(context, R.color.black))

//   Quotes Icon
        val quoteIcon = cardResponseModel?.descriptionIcon
        binding.quotesIcon.visibility = quoteIcon.isNonEmptyString().isTrue().booleanToVisibilityOrGone()
        ViewUtils.loadImage(binding.quotesIcon, quoteIcon, co.rios.aeqhq.R.drawable.ic_quotes_icon)

//   Description
        val description = cardResponseModel?.description
        binding.descTitle.visibility = description.isNonEmptyString().isTrue().booleanToVisibilityOrGone()
        binding.descTitle.text = description
        ViewUtils.setTextColor(binding.descTitle, cardResponseModel?.descriptionColor, ViewUtils.getColor(context, R.color.black))

        val emblem2 = cardResponseModel?.emblem2
//   Clock Icon
        val clockIcon = emblem2?.icon
        binding.clockIcon.visibility = clockIcon.isNonEmptyString().isTrue().booleanToVisibilityOrGone()
        ViewUtils.loadImage(binding.clockIcon, clockIcon, co.rios.aeqhq.R.drawable.ic_clock)

//   Time
        val time = emblem2?.text
        binding.timeText.visibility = time.isNonEmptyString().isTrue().booleanToVisibilityOrGone()
        var formattedDate = time
        val epoch = emblem2?.epoch1
        // A null epoch and -1 are both treated as "no timestamp". For example, epoch1 = -1 keeps
        // emblem2.text as is, while any other value replaces it with that epoch formatted by
        // DateFormatter.dateFormat. Visibility was already decided from the raw text, so a card
        // with an epoch but empty text keeps timeText hidden.
        if (epoch != null && epoch != -1L) {
            formattedDate = DateFormatter.formatMillisWith(epoch, DateFormatter.dateFormat).toString()
        }
        binding.timeText.text = formattedDate
        ViewUtils.setTextColor(binding.timeText, emblem2?.color, ViewUtils.getColor(context, co.rios.aeqhq.R.color.color_B3333333))

//   Name
        val emblem3 = cardResponseModel?.emblem3
        val name = emblem3?.text
        binding.tutorName.visibility = name.isNonEmptyString().isTrue().booleanToVisibilityOrGone()
        binding.tutorName.text = emblem3?.text
        ViewUtils.setTextColor(binding.tutorName, emblem3?.color, ViewUtils.getColor(context, co.rios.aeqhq.R.color.color_B3333333))

        // The listener captures this page's card and position, so each page reports its own data.
        binding.root.setOnClickListener {
            try {
                val map: HashMap<String, Any> = hashMapOf()

                // Only non-null fields are put in the map, because HashMap<String, Any> takes
                // non-null values.
                cardResponseModel?.heading?.let {
                    map["heading"] = it
                }

                cardResponseModel?.imageUrl?.let {
                    map["image_url"] = it
                }

                cardResponseModel?.description?.let {
                    map["description"] = it
                }

                // Tracking runs inside try, so an exception here is logged and the deeplink below
                // still opens.
                WebEngageCentralizedEvents.trackCardClick(
                    context,
                    position,
                    widgetId,
                    "carousel_cards_with_text_4_announcement_card",
                    null,
                    null,
                    null,
                    cardResponseModel?.title,
                    source,
                    map
                )

            } catch (e: java.lang.Exception) {
                ErrorLogger.logException(e)
            }

            (cardResponseModel?.cta?.deeplink)?.let { deeplinkUrl ->
                DeeplinkNavigator.handleDeeplink(context, deeplinkUrl, null)
            }
        }

        // The page must be attached to the container before it is returned as its key.
        collection.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem always returns the inflated root View.
        container.removeView(`object` as View)
    }

    // Intentionally empty.
    fun updateText(text: String?) {}

}

/*
 * Builds one ViewPager page per card. Each page shows a heading and subheading, a footer date or
 * text line, an optional second footer, and up to two coloured emblem badges. instantiateItem
 * inflates the page, fills it, adds it to the container and returns the view itself as the page
 * key. isViewFromObject matches pages by identity, and destroyItem removes the view. A page tap
 * sends an analytics event and then follows the card's deeplink. The tracking call is wrapped in a
 * try block, so a failure there does not stop navigation.
 */
package app.carousel

import analytics.webengage.WebEngageCentralizedEvents
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.util.DateFormatter
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class CardCarouselPagerAdapter constructor(
    private val mContext: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val sourceName: String?,
    private val courseId: Int
) : PagerAdapter() {
    /**
     * getCount returns 0 for a null list, so this is only called with positions inside the list.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_assignment_status, collection, false) as ViewGroup
        val cardData = cards?.let {
            it[position]
        }
        // This is the same element as cardData, fetched a second time. cardData drives display and
        // tracking, and card supplies the deeplink on click.
        val card = cards?.get(position)

        // Two separate lookups give each emblem its own drawable reference to pass to
        // setBackground.
        val emblem1Background = ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, mContext);
        val emblem2Background = ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, mContext);

        val tv_heading = view.findViewById<TextView>(R.id.tv_heading)
        val tv_subheading = view.findViewById<TextView>(R.id.tv_subheading)
        val tvEmblem1 = view.findViewById<TextView>(R.id.tvEmblem1)
        // This id comes from a different resource package than the other views.
        val image = view.findViewById<ImageView>(com.draw.vj.R.id.image)
        val tvEmblem2 = view.findViewById<TextView>(R.id.tvEmblem2)
        val tv_dateTime = view.findViewById<TextView>(R.id.tv_dateTime)
        val tv_heading2 = view.findViewById<TextView>(R.id.tv_heading2)
        val image2 = view.findViewById<ImageView>(R.id.image2)

        tv_heading.text = cardData?.heading
        tv_subheading.text = cardData?.subHeading

        // epoch1 is preferred and epoch2 is the fallback. If both are null, the footer heading is
        // shown as plain text. Otherwise setDateLabel gets both original values, so epoch1 null
        // with epoch2 set gives "txt - date2".
        var epoch = cardData?.footer1?.epoch1
        if (epoch == null) epoch = cardData?.footer1?.epoch2
        if (epoch == null)
            tv_dateTime.text = cardData?.footer1?.heading
        else
            setDateLabel(
                tv_dateTime,
                cardData?.footer1?.txt,
                cardData?.footer1?.epoch1,
                cardData?.footer1?.epoch2
            )

        // This looks up the same view id as image above and loads the first footer's icon into it.
        val image1 = view.findViewById<ImageView>(com.draw.vj.R.id.image)
        ViewUtils.loadImage(
            image1,
            cardData?.footer1?.icon,
            null
        )


        // The second footer is shown only when its heading is non-empty. Only the icon's
        // visibility is changed; tv_heading2's text is set just in this branch.
        if (!cardData?.footer2?.heading.isNullOrEmpty()) {
            image2.visibility = View.VISIBLE
            val image2 = view.findViewById<ImageView>(R.id.image2)
            ViewUtils.loadImage(
                image2,
                cardData?.footer2?.icon,
                null
            )
            tv_heading2.text = cardData?.footer2?.heading

        } else {
            image2.visibility = View.GONE
        }

        if (cardData?.emblem1?.text.isNullOrEmpty()) {
            tvEmblem1.visibility = View.GONE
        } else {
            tvEmblem1.visibility = View.VISIBLE

            // The last argument is passed as a fallback colour alongside the emblem's own colour.
            ViewUtils.setTextColor (
                tvEmblem1,
                cardData?.emblem1?.color,
                "ffffff"
            )

            tvEmblem1.text = cardData?.emblem1?.text

            // The background is applied only when bgColor is non-empty; otherwise the badge keeps
            // the background it was inflated with.
            if (!cardData?.emblem1?.bgColor.isNullOrEmpty())
                ViewUtils.setBackground(
                    emblem1Background,
                    tvEmblem1,
                    cardData?.emblem1?.bgColor,
                    "#F5A623"
                )
        }

        // Same rules as emblem1: an empty or null text hides the badge, and a background is
        // applied only for a non-empty bgColor.
        if (cardData?.emblem2?.text.isNullOrEmpty()) {
            tvEmblem2.visibility = View.GONE
        } else {
            tvEmblem2.visibility = View.VISIBLE
            tvEmblem2.text = cardData?.emblem2?.text

            ViewUtils.setTextColor(
                tvEmblem2,
                cardData?.emblem2?.color,
                "ffffff"
            )

            if (!cardData?.emblem2?.bgColor.isNullOrEmpty())
                ViewUtils.setBackground(
                    emblem2Background,
                    tvEmblem2,
                    cardData?.emblem2?.bgColor,
                    "#F5A623"
                )
        }

        // The lambda captures this page's card and position, so each page tracks and navigates for
        // its own card.
        view.setOnClickListener {
            onCardClicked(cardData, position, card, it)
        }

        // The page must be added here and the same view returned, because isViewFromObject
        // compares the key against the page view by identity.
        collection.addView(view)
        return view
    }

    private fun onCardClicked(
        cardData: CardResponseModel?,
        position: Int,
        card: CardResponseModel?,
        view: View?
    ) {
        try {
            val eventsMap: HashMap<String, Any?> = HashMap()
            cardData?.heading?.let { eventsMap["heading"] = it }
            cardData?.subHeading?.let { eventsMap["sub_heading"] = it }

            WebEngageCentralizedEvents.trackCardClick(
                mContext,
                position,
                courseId,
                "carousel_cards_with_text_1_card",
                null,
                card?.deeplink,
                null,
                cardData?.title,
                sourceName,
                eventsMap
            )

        } catch (e: java.lang.Exception) {
            ErrorLogger.logException(e)
        }
        // Navigation happens only when both the card and its deeplink are non-null.
        card?.let {
            it.deeplink?.let {
                DeeplinkNavigator.handleDeeplink(mContext, it, null)
            }
        }
    }

    fun ignore(value: String?) {
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages use their own view as the key, so an identity check is enough.
        return view === `object`
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }


    override fun getCount(): Int {
        return cards?.size ?: 0
    }

    /**
     * Builds "label + start" with an optional " - end" part. Each part is the resource format
     * string filled with two arguments: the date, then the time, both formatted from the same
     * epoch milliseconds. For example, label "On " with only epoch1 gives "On <date,time>"; with
     * both epochs it gives "On <d1,t1> - <d2,t2>".
     */
    fun setDateLabel(
        tvLabel: TextView,
        label: String?,
        epoch1: Long?,
        epoch2: Long?
    ) {

        // This starts empty so that a null label adds nothing.
        var text = ""

        if (label != null) {
            text += label
        }

        if (epoch1 != null) {
            val format =
                tvLabel.context.getString(R.string.comma_separated_full_date_time)
            text =
                ("$text${
                    String.format(
                        format,
                        DateFormatter.formatMillisWith(
                            epoch1,
                            DateFormatter.dateFormat
                        ),
                        DateFormatter.formatMillisWith(
                            epoch1,
                            DateFormatter.timeFormat
                        )
                    )
                }")
        }


        // The " - " separator is added even when nothing comes before it. With a null label and
        // only epoch2, the result begins with " - ".
        if (epoch2 != null) {
            val format =
                tvLabel.context.getString(R.string.comma_separated_full_date_time)
            text =
                ("$text - ${
                    String.format(
                        format,
                        DateFormatter.formatMillisWith(
                            epoch2,
                            DateFormatter.dateFormat
                        ),
                        DateFormatter.formatMillisWith(
                            epoch2,
                            DateFormatter.timeFormat
                        )
                    )
                }")
        }


        tvLabel.text = text
    }
}

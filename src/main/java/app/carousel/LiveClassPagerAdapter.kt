/*
 * Builds the pages of a swipeable carousel of live-class cards, inflating a fresh item layout per
 * page and filling it from the LiveClassResponse at that position. Each page gets a heading, a
 * thumbnail, a top label and three emblems. bindLabel and bindEmblem share one pattern: they hide
 * a row when its Label is missing or has empty text, and otherwise tint its background and colour
 * its text, catching and logging any failure. Emblems that carry epoch1 or epoch2 show a time
 * range built by setTimeText instead of their plain text. A tap on a card records an analytics
 * event and then opens the card's deeplink if one is present.
 */
package app.carousel

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import analytics.webengage.WebEngageCentralizedEvents
import app.dynamiccards.DynamicCardsView
import app.util.DateTimeUtils
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.LiveClassResponse
import co.classplus.app.data.model.videostore.course.Label
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class LiveClassPagerAdapter(
    private val mContext: Context,
    private val cards: ArrayList<LiveClassResponse>?,
    private val callback: DynamicCardsView?,
    private val screenName: String?,
    private val listPosition: Int
) : PagerAdapter() {
    fun emptyHook(value: String?) {
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return cards?.size ?: 0
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val modelObject = LayoutInflater.from(mContext).inflate(
            co.rios.aeqhq.R.layout.item_live_classes,
            collection,
            false
        ) as ViewGroup
        // A null item leaves the inflated page with its layout defaults and no click listener, but
        // the page is still added to the pager.
        val item = cards?.get(position)
        item?.let { data ->
            (modelObject.findViewById<View>(R.id.heading) as TextView).text = data.heading
            ViewUtils.loadImage(
                modelObject.findViewById<ImageView>(R.id.iv_thumbnail),
                data.imageUrl,
                null
            )
            val emblem1 = data.emblem1
            val llLabel = modelObject.findViewById<View>(R.id.llLabel) as LinearLayout
            val tvLabelTop = modelObject.findViewById<View>(R.id.tv_label) as TextView
            // emblem1 feeds the top label, while emblem2 to emblem4 map onto the layout's emblem
            // rows 1 to 3, so the indices are offset by one.
            bindLabel(emblem1, llLabel, tvLabelTop)
            val emblem2 = data.emblem2
            val llEmblem1 = modelObject.findViewById<View>(R.id.llEmblem1) as LinearLayout
            val tvEmblem1 = modelObject.findViewById<View>(R.id.tv_emblem1) as TextView
            val ivEmblem1 = modelObject.findViewById<View>(R.id.iv_emblem1) as ImageView
            bindEmblem(emblem2, llEmblem1, tvEmblem1, ivEmblem1)
            val emblem3 = data.emblem3
            val llEmblem2 = modelObject.findViewById<View>(R.id.llEmblem2) as LinearLayout
            val tvEmblem2 = modelObject.findViewById<View>(R.id.tv_emblem2) as TextView
            val ivEmblem2 = modelObject.findViewById<View>(R.id.iv_emblem2) as ImageView
            bindEmblem(emblem3, llEmblem2, tvEmblem2, ivEmblem2)
            val emblem4 = data.emblem4
            val llEmblem3 = modelObject.findViewById<View>(R.id.llEmblem3) as LinearLayout
            val tvEmblem3 = modelObject.findViewById<View>(R.id.tv_emblem3) as TextView
            val ivEmblem3 = modelObject.findViewById<View>(R.id.iv_emblem3) as ImageView
            bindEmblem(emblem4, llEmblem3, tvEmblem3, ivEmblem3)
            // The event name is fixed and only the heading is attached. Tracking happens before
            // navigation, so a card without a deeplink only records the click.
            modelObject.setOnClickListener {
                val attr = HashMap<String, Any>()
                data.heading?.let {
                    attr["heading"] = it
                }
                WebEngageCentralizedEvents.trackCardClick(
                    mContext,
                    position,
                    listPosition,
                    "live_session_card",
                    null,
                    data.deeplink,
                    null,
                    null,
                    screenName,
                    attr
                )
                data.deeplink?.let {
                    DeeplinkNavigator.handleDeeplink(mContext, it, null)
                }
            }
        }
        collection.addView(modelObject)
        return modelObject
    }

    /**
     * Color.parseColor throws on a null or unparsable bgColor; the catch logs it, and the text and
     * colour steps after the throw are skipped.
     */
    fun bindLabel(label: Label?, llLabel: LinearLayout, tvLabel: TextView) {
        try {
            if (label == null || TextUtils.isEmpty(label.text)) {
                llLabel.visibility = View.GONE
            } else {
                llLabel.visibility = View.VISIBLE
                ViewUtils.setDrawableColor(
                    llLabel.background,
                    Color.parseColor(label.bgColor)
                )
                tvLabel.text = label.text
                ViewUtils.setTextColor(
                    tvLabel,
                    label.color,
                    "#FFFFFF"
                )
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }




    /**
     * Hides the row for a null label or empty text, and shows the icon only when iconUrl is
     * non-empty. The text comes from text when both epochs are null, and otherwise from txt plus
     * the formatted epochs via setTimeText. The text colour falls back to a semi-transparent
     * black, and any exception, for example from parsing bgColor, is logged by the catch.
     */
    fun bindEmblem(label: Label?, llLabel: LinearLayout, tvLabel: TextView, icon: ImageView) {
        try {
            if (label == null) {
                llLabel.visibility = View.GONE
            } else {
                if (TextUtils.isEmpty(label.text)) {
                    llLabel.visibility = View.GONE
                } else {
                    if (TextUtils.isEmpty(label.iconUrl)) {
                        icon.visibility = View.GONE
                    } else {
                        icon.visibility = View.VISIBLE
                        ViewUtils.loadImage(icon, label.iconUrl, null)
                    }
                    llLabel.visibility = View.VISIBLE
                    ViewUtils.setDrawableColor(
                        llLabel.background, Color.parseColor(label.bgColor)
                    )

                    // Either epoch alone is enough to switch to the timed text, and setTimeText is
                    // given txt rather than text.
                    if ( label.epoch1 == null &&  label.epoch2 == null) {
                        tvLabel.text = label.text
                    }else setTimeText(tvLabel, label.txt, label.epoch1, label.epoch2)
                    ViewUtils.setTextColor(tvLabel, label.color, "#DE000000")
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Concatenates txt, then the start date and time, then " - " and the end date and time, with
     * each part optional. For example, txt "Live " with only epoch1 set gives "Live " followed by
     * the start date and time filled into comma_separated_full_date_time. With all three values
     * null, the label is cleared to an empty string.
     */
    fun setTimeText(tvLabel: TextView, txt: String?, epoch1: Long?, epoch2: Long?) {
        var text = ""
        if (txt != null) {
            text += txt
        }
        if (epoch1 != null) {
            val dateTime = DateTimeUtils.formatMillisWith(epoch1, DateTimeUtils.dateFormat)
            val time = DateTimeUtils.formatMillisWith(epoch1, DateTimeUtils.timeFormat)
            text += String.format(
                tvLabel.context
                    .getString(R.string.comma_separated_full_date_time), dateTime, time
            )
        }
        if (epoch2 != null) {
            val dateTime2 = DateTimeUtils.formatMillisWith(epoch2, DateTimeUtils.dateFormat)
            val time2 = DateTimeUtils.formatMillisWith(epoch2, DateTimeUtils.timeFormat)
            text += " - " + String.format(
                tvLabel.context
                    .getString(R.string.comma_separated_full_date_time), dateTime2, time2
            )
        }
        tvLabel.text = text

    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The identity check matches instantiateItem returning the page view itself as its key.
        return view === `object`
    }

}

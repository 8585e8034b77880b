/*
 * Supplies pages to a ViewPager from a possibly-null list of continue-learning items.
 * instantiateItem inflates a fresh page for each position, fills in text, progress and two images,
 * adds the page to the container and returns that same view as the page key. isViewFromObject
 * compares by identity and destroyItem removes the view, so both depend on the key being the page
 * view. A tap on a page sends a card-click analytics event with details of the item and then opens
 * the item's deeplink, if it has one.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import analytics.webengage.WebEngageCentralizedEvents
import androidx.viewpager.widget.PagerAdapter
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.dynamiccards.ContentResponseModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class ContinueLearningPagerAdapter(
    mContext: Context,
    private val items: ArrayList<ContentResponseModel>?,
    private val sourceScreen: String?,
    private val cardType: Int
) : PagerAdapter() {

    private val mContext: Context

    init {
        this.mContext = mContext
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the layout returned by instantiateItem, so the cast to View always holds for
        // pages this adapter created.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return if (items == null) 0 else items.size
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater: LayoutInflater = LayoutInflater.from(mContext)
        // Inflating with attachToRoot false returns the page itself rather than the container.
        // That lets the adapter fill it in, add it explicitly and return it as the key.
        val layout: ViewGroup = (inflater.inflate(R.layout.item_continue_learning, collection, false)) as ViewGroup

        val item: ContentResponseModel? = items?.get(position)
        // A null item still produces a page and adds it, but the page is blank and has no click
        // listener.
        if (item != null) {
            val heading: TextView = layout.findViewById(R.id.heading)
            heading.text = item.heading

            val subHeading: TextView = layout.findViewById(R.id.subHeading)
            subHeading.text = item.subHeading

            val progressBar: ProgressBar = layout.findViewById(R.id.pb_view_progress)
            progressBar.setProgress(item.progress)

            val iconView: ImageView = layout.findViewById(butterknife.R.id.icon)
            ViewUtils.loadImage(iconView, item.icon)

            val imageView: ImageView = layout.findViewById(R.id.iv_thumbnail)
            ViewUtils.loadImage(imageView, item.imageUrl, null)

            // The listener captures this item and position. Pages are inflated anew rather than
            // rebound, so the captured values match the page.
            layout.setOnClickListener(
                View.OnClickListener { v -> onItemClicked(item, this, position, v) })
        }

        collection.addView(layout)
        return layout
    }

    fun onSourceChanged(source: String?) {
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    private fun onItemClicked(
        item: ContentResponseModel,
        adapter: ContinueLearningPagerAdapter,
        position: Int,
        view: View
    ) {
        // analytics
        val extras: HashMap<String, Any> = HashMap<String, Any>()
        // Only non-null text fields go into extras, while progress is always included. For
        // example, heading "Maths", no subheading or image and progress 40 give {heading=Maths,
        // percentage_progress=40}.
        if (item.heading != null) {
            extras.put("heading", item.heading!!)
        }
        if (item.subHeading != null) {
            extras.put("sub_heading", item.subHeading!!)
        }
        if (item.imageUrl != null) {
            extras.put("image_url", item.imageUrl!!)
        }
        extras.put("percentage_progress", item.progress)
        // Analytics is sent before navigation and whether or not a deeplink exists, with the
        // item's deeplink passed as is.
        WebEngageCentralizedEvents.trackCardClick(
            adapter.mContext,
            position,
            adapter.cardType,
            "continue_card",
            null,
            item.deeplink,
            null,
            null,
            adapter.sourceScreen,
            extras
        )

        // deeplink
        if (item.deeplink != null) {
            DeeplinkNavigator.handleDeeplink(adapter.mContext, item.deeplink!!, null)
        }
    }
}

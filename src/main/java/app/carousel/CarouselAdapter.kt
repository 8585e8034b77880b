/*
 * Binds a nullable list of carousel cards into reusable card views inflated from one layout. Each
 * card gets a heading, a thumbnail, optional center and title icons, an optional left tag label
 * and up to three emblem badges. onCreateViewHolder inflates the layout, and the holder looks up
 * every child view once. onBindViewHolder then explicitly shows or hides each optional view on
 * every bind, because holders are reused across positions. Click listeners are attached once in
 * the holder's init and read the list at click time, opening the card, title-icon or third-emblem
 * deeplink through DeeplinkNavigator; cacheKey and clickSource are used only for the third emblem.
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
import androidx.recyclerview.widget.RecyclerView
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.EmblemModel
import co.classplus.app.data.model.dynamiccards.carouselFeaturedNew.CarouselCardItemNew
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import java.util.ArrayList

class CarouselAdapter(
    private val context: Context,
    private val items: ArrayList<CarouselCardItemNew>?,
    private val cacheKey: String,
    private val clickSource: String?
) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        // A null list reports zero cards, so RecyclerView never asks to bind a position and the
        // later items?. reads only satisfy the nullable type.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        // get throws on an out-of-range index; RecyclerView binds only positions below
        // getItemCount, which bounds position here.
        val item = items?.get(position)
        // A missing item or heading writes an empty string, so text from a previously bound card
        // does not stay on a reused holder.
        holder.heading.text = item?.heading ?: ""

        // The thumbnail is reloaded on every bind, with course_placeholder passed as the
        // placeholder argument.
        ViewUtils.loadImage(
            holder.thumbnail,
            item?.imgUrl,
            R.drawable.course_placeholder
        )

        // isNullOrEmpty is true for a null item, a null URL or "", so each of these hides the
        // center image; for example, iconUrl "" leads to GONE.
        if (!item?.iconUrl.isNullOrEmpty()) {
            holder.centerThumb.visibility = View.VISIBLE
            ViewUtils.loadImage(holder.centerThumb, item?.iconUrl)
        } else {
            holder.centerThumb.visibility = View.GONE
        }

        // Load title icon if provided
        if (!item?.headingIconUrl.isNullOrEmpty()) {
            holder.titleIcon.visibility = View.VISIBLE
            ViewUtils.loadImage(holder.titleIcon, item?.headingIconUrl)
        } else {
            holder.titleIcon.visibility = View.GONE
        }

        // Apply dynamic styling for left label container
        item?.tag?.let { leftLabelData ->
            leftLabelData.heading?.let {
                // The triangle background is fetched again for each bind and passed to
                // setBackground with bgTriangleColor and a fallback color string.
                val drawable = ErrorLogger.getDrawable(R.drawable.bg_left_label_triangle, context)
                val bgTriangleColor = leftLabelData.bgTriangleColor
                ViewUtils.setBackground(drawable, holder.leftLabelTriangle, bgTriangleColor, "#FF5454")
                holder.leftLabelContainer.visibility = View.VISIBLE
                holder.leftLabel.text = leftLabelData.heading

                ViewUtils.setTextColor(holder.leftLabel, leftLabelData.color, "#ffffff")

                ViewUtils.setBackgroundColor(holder.leftLabel, leftLabelData.bgColor, "#FF5454")

            } ?: run {
                // A tag without a heading also hides the container, which is why both the inner
                // and outer run blocks exist.
                holder.leftLabelContainer.visibility = View.GONE
            }
        } ?: run {
            holder.leftLabelContainer.visibility = View.GONE
        }

        // All three emblem slots share bindEmblem; a null emblem hides its whole container.
        bindEmblem(item?.emblem1, holder.label1Icon, holder.label1Text, holder.labelContainer1)
        bindEmblem(item?.emblem2, holder.label2Icon, holder.label2Text, holder.labelContainer2)
        bindEmblem(item?.emblem3, holder.label3Icon, holder.label3Text, holder.labelContainer3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val view = inflater.inflate(
            R.layout.item_featured_courses_new,
            parent, false
        )
        return CarouselViewHolder(view)
    }

    /**
     * Shows the container whenever the emblem exists, then decides text and icon visibility
     * independently. The container background is tinted only when the text is non-empty, so an
     * icon-only emblem takes no tint from this call.
     */
    fun bindEmblem(
        emblem: EmblemModel?,
        iconView: ImageView,
        textView: TextView,
        container: LinearLayout
    ) {
        if (emblem != null) {
            container.visibility = View.VISIBLE
            // The null-to-"" conversion means a null and an empty text take the same branch and
            // both hide the text view.
            if (!TextUtils.isEmpty(emblem.text ?: "")) {
                textView.visibility = View.VISIBLE
                textView.text = emblem.text

                ViewUtils.setTextColor(textView, emblem.color, "#333333")
                
                // The tint is applied to the container's current background drawable, and
                // Color.WHITE is passed as the default for parsing bgColor.
                ViewUtils.setDrawableColor(
                    container.background,
                    ViewUtils.parseColor(emblem.bgColor, Color.WHITE)
                )
            } else {
                textView.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(emblem.icon ?: "")) {
                iconView.visibility = View.VISIBLE
                // null is passed as the placeholder argument, unlike the thumbnail load.
                ViewUtils.loadImage(iconView, emblem.icon, null)
            } else {
                iconView.visibility = View.GONE
            }
        } else {
            container.visibility = View.GONE
        }
    }

    fun updateSource(source: String?) {}

    inner class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        val heading = itemView.findViewById<TextView>(R.id.tv_heading)
        val leftLabel = itemView.findViewById<TextView>(R.id.tv_left_label)
        val leftLabelTriangle =
            itemView.findViewById<ImageView>(R.id.iv_left_label_triangle)
        val leftLabelContainer =
            itemView.findViewById<LinearLayout>(R.id.ll_left_label)
        val thumbnail = itemView.findViewById<ImageView>(R.id.iv_thumbnail)
        val titleIcon = itemView.findViewById<ImageView>(R.id.iv_title_icon)
        var centerThumb = itemView.findViewById<ImageView>(R.id.iv_center_thumb)

        val labelContainer1 =
            itemView.findViewById<LinearLayout>(R.id.ll_label_container1)
        val label1Icon = itemView.findViewById<ImageView>(R.id.iv_label_1)
        val label1Text = itemView.findViewById<TextView>(R.id.tv_label_1)
        
        val labelContainer2 =
            itemView.findViewById<LinearLayout>(R.id.ll_label_container2)
        val label2Icon = itemView.findViewById<ImageView>(R.id.iv_label_2)
        val label2Text = itemView.findViewById<TextView>(R.id.tv_label_2)
        
        val labelContainer3 =
            itemView.findViewById<LinearLayout>(R.id.ll_label_container3)
        val label3Icon = itemView.findViewById<ImageView>(R.id.iv_label_3)
        val label3Text = itemView.findViewById<TextView>(R.id.tv_label_3)

        init {
            // Each listener is set once per holder, so the card is resolved from the holder's
            // position at click time rather than captured when it was bound.
            itemView.setOnClickListener {
                // absoluteAdapterPosition can be NO_POSITION (-1) during a pending layout change;
                // items is read at that index with a range check, giving null when out of range.
                val item = items?.getOrNull(absoluteAdapterPosition)
                item?.deeplink?.let { deeplink ->
                    DeeplinkNavigator.handleDeeplink(context, deeplink, null)
                }
            }

            labelContainer3.setOnClickListener {
                val item = items?.getOrNull(absoluteAdapterPosition)
                item?.emblem3?.deeplink?.let { deeplink ->
                    deeplink.clickSource = ViewUtils.buildClickSource(clickSource, cacheKey)
                    DeeplinkNavigator.handleDeeplink(context, deeplink)
                }
            }

            // The title icon has its own listener and opens headingIconDeeplink, which is separate
            // from the card's deeplink.
            titleIcon.setOnClickListener {
                val item = items?.getOrNull(absoluteAdapterPosition)
                item?.headingIconDeeplink?.let { deeplink ->
                    DeeplinkNavigator.handleDeeplink(context, deeplink)
                }
            }
        }
    }
}

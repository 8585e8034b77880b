/*
 * Lists subcategory chips in a RecyclerView, showing any item that carries a viewAll value as a
 * separate "view all" entry. getItemViewType chooses the type from viewAll, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder hands the model to that holder's bind. Both
 * holders set their click listener once in init and look up the current model by
 * absoluteAdapterPosition at click time. When an analytics map was supplied, a click copies
 * deeplink fields and text into that shared map and sends a card-click event before the callback
 * opens a deeplink.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import analytics.webengage.WebEngageCentralizedEvents
import app.dynamiccards.DeeplinkCardActions
import app.extensions.isYes
import app.ui.binding.ItemCourseSubcategoryBinding
import app.ui.binding.ItemTextViewBinding
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.utils.applyTextColor
import co.classplus.app.utils.getColorRes
import co.rios.aeqhq.R

/**
 * subcategoryList is read by position on every bind and click, so it must stay in step with the
 * change notifications the adapter receives. A non-null analyticsMap is written into in place on
 * each click, so the caller's map gains the added keys.
 */
class SubcategoryAdapter(
    val mContext: Context,
    val subcategoryList: ArrayList<CardResponseModel>,
    private val adapterCallback: DeeplinkCardActions,
    private val screenName: String?,
    private val analyticsMap: HashMap<String, Any?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        // View types: plain subcategory chip and "view all" entry
        private const val ITEM_TEXT_VIEW = 101
        private const val ITEM_CTA = 102
    }

    override fun getItemCount() = subcategoryList.size

    override fun getItemViewType(position: Int): Int {
        return when {
            // Any non-null viewAll makes the row a CTA even if other fields are set; a model with
            // both text and viewAll shows only viewAll's text.
            subcategoryList[position].viewAll != null -> ITEM_CTA
            else -> ITEM_TEXT_VIEW
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val subcategory = subcategoryList[position]
        // Dispatching on the holder's view type keeps binding consistent with the holder chosen in
        // onCreateViewHolder; the as? casts skip binding rather than throw if they disagree.
        when (viewHolder.itemViewType) {
            ITEM_CTA -> (viewHolder as? CtaViewHolder)?.bind(subcategory)
            else -> (viewHolder as? TextViewHolder)?.bind(subcategory)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every other view type, ITEM_CTA included, gets the CTA layout.
            ITEM_TEXT_VIEW -> {
                TextViewHolder(
                    ItemCourseSubcategoryBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> {
                CtaViewHolder(
                    ItemTextViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }


    inner class TextViewHolder(val binding: ItemCourseSubcategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder; absoluteAdapterPosition is read inside the lambda so it names
            // the row the holder shows when clicked, not when created.
            binding.root.setOnClickListener {
                val message = subcategoryList[absoluteAdapterPosition]
                // Without a map all analytics are skipped, but the deeplink below still opens.
                if (analyticsMap != null) {
                    try {
                        message.let {
                            it.deeplink?.let {
                                // Each deeplink field is written only when non-null, so a key left
                                // unwritten keeps whatever an earlier click stored under it.
                                if (it.paramOne != null) analyticsMap.put(
                                    "subcategory_deeplink_param_one",
                                    it.paramOne!!
                                )
                                if (it.paramTwo != null) analyticsMap.put(
                                    "subcategory_deeplink_param_two",
                                    it.paramTwo!!
                                )
                                if (it.screen != null) analyticsMap.put(
                                    "subcategory_deeplink_screen",
                                    it.screen!!
                                )
                                if (it.paramThree != null) analyticsMap.put(
                                    "subcategory_deeplink_param_three",
                                    it.paramThree!!
                                )
                            }
                            message.let {
                                it.text?.let {
                                    analyticsMap.put(
                                        "subcategory_text",
                                        it
                                    )
                                }
                            }
                        }
                        // The section id is -1 and the fixed strings mark this as a
                        // categories-carousel click from home; the deeplink argument is null even
                        // though its fields went into the map.
                        WebEngageCentralizedEvents.trackCardClick(
                            mContext,
                            absoluteAdapterPosition,
                            -1,
                            "carousel_categories_card",
                            null,
                            null,
                            "home",
                            message.title,
                            screenName,
                            analyticsMap
                        )
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }
                }
                // Opens the model's deeplink together with whether this chip is currently
                // selected, as resolved by isYes.
                adapterCallback.openDeeplinkWithFlag(message.deeplink, (message.isSelected).isYes())
            }
        }

        fun bind(subcategory: CardResponseModel) {
            with(binding) {
                // The selected flag drives text colour, background and the check icon together, so
                // all three change at once when a chip becomes selected.
                binding.subcategory.setText(subcategory.text)
                binding.subcategory.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (subcategory.isSelected.isYes()) R.color.colorPrimary else R.color.color_3C4852
                    )
                )
                binding.subcategory.background = ContextCompat.getDrawable(
                    itemView.context,
                    if (subcategory.isSelected.isYes()) {
                        R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8
                    } else {
                        R.drawable.shape_rectangle_filled_white_r7
                    }
                )
                // Only the left slot is used; 0 for an unselected chip clears an icon left from an
                // earlier bind.
                binding.subcategory.setCompoundDrawablesWithIntrinsicBounds(
                    if (subcategory.isSelected.isYes()) R.drawable.check else 0, 0, 0, 0
                )
            }
        }
    }

    inner class CtaViewHolder(val binding: ItemTextViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Padding is set once per holder because every CTA row uses the same values: the _8sdp
            // dimension left and right, _12sdp top and bottom.
            val verticalPadding = itemView.context.resources
                .getDimensionPixelSize(R.dimen._12sdp)
            val ctaAdditionalSpacing = itemView.context.resources
                .getDimensionPixelSize(R.dimen._8sdp)
            binding.textView.setPadding(
                ctaAdditionalSpacing, verticalPadding, ctaAdditionalSpacing, verticalPadding
            )
            binding.root.setOnClickListener {
                if (analyticsMap != null) {
                    try {
                        // Here the model is looked up inside the try; the deeplink below reads the
                        // list again by position, outside the analytics block.
                        val message = subcategoryList[absoluteAdapterPosition]
                        message.let {
                            it.deeplink?.let {
                                if (it.paramOne != null) analyticsMap.put(
                                    "subcategory_deeplink_param_one",
                                    it.paramOne!!
                                )
                                if (it.paramTwo != null) analyticsMap.put(
                                    "subcategory_deeplink_param_two",
                                    it.paramTwo!!
                                )
                                if (it.screen != null) analyticsMap.put(
                                    "subcategory_deeplink_screen",
                                    it.screen!!
                                )
                                if (it.paramThree != null) analyticsMap.put(
                                    "subcategory_deeplink_param_three",
                                    it.paramThree!!
                                )
                            }
                            message.let {
                                // The logged text is viewAll's label, the one this row shows, not
                                // the model's own text.
                                it.viewAll?.text?.let {
                                    analyticsMap.put(
                                        "subcategory_text",
                                        it
                                    )
                                }
                            }
                        }
                        WebEngageCentralizedEvents.trackCardClick(
                            mContext,
                            absoluteAdapterPosition,
                            -1,
                            "carousel_categories_card",
                            null,
                            null,
                            "home",
                            message.title,
                            screenName,
                            analyticsMap
                        )
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }
                }
                // Opens viewAll's deeplink rather than the model's, with no selection flag; a null
                // viewAll passes a null deeplink.
                val callback = subcategoryList[absoluteAdapterPosition].viewAll
                adapterCallback.openDeeplink(callback?.deeplink)
            }
        }

        fun bind(subcategory: CardResponseModel) {
            // Only viewAll's text and colour are shown, with colorPrimary given to applyTextColor
            // as the fallback colour.
            binding.textView.setText(subcategory.viewAll?.text)
            binding.textView.applyTextColor(
                subcategory.viewAll?.color, mContext.getColorRes(R.color.colorPrimary)
            )
        }
    }
}

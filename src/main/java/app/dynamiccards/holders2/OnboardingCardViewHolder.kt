/*
 * Binds the onboarding progress card. It shows a heading, an optional coloured label, a 0–100
 * progress bar and a vertical list of tracks. The divider, layout manager and view-all click are
 * set once in init. The click handler takes the shared optionsList and the holder, so at tap time
 * it can look up the card at the holder's current position, log a click event and follow the
 * view-all deeplink. bindData wraps the view setup in try/catch, so a failure is logged instead of
 * thrown, and the track adapter is still attached afterwards.
 */
package app.dynamiccards.holders2

import analytics.webengage.WebEngageCentralizedEvents
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.carousel.OnboardingTrackAdapter
import app.decoration.DividerDecoration
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.onboarding.OnboardingModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import java.util.ArrayList
import java.util.HashMap

/**
 * optionsList is indexed by adapter position when a tap happens, so it has to stay in the same
 * order as the adapter's items.
 */
class OnboardingCardViewHolder(itemView : View, viewType: Int, mContext: Context, optionsList : ArrayList<DynamicCardsModel>) : CardViewHolder(itemView,viewType,mContext) {

    init {
        // The !! throws while the holder is being built if the divider drawable resolves to null.
        val dividerDecoration = DividerDecoration(ContextCompat.getDrawable(mContext, R.drawable.divider)!!)
        recyclerView?.addItemDecoration(dividerDecoration)

        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)

        // The listener is set once here. The card it acts on is worked out from the position at
        // tap time, not from whichever card was last bound.
        viewAll?.setOnClickListener { onCardClick(optionsList, this@OnboardingCardViewHolder, mContext, it) }
    }

    override fun bindData(option: DynamicCardsModel) {
        val model: OnboardingModel? = option.data?.data as OnboardingModel?

        try {
            itemView.findViewById<TextView>(R.id.title_heading).text = model?.heading ?: ""
            itemView.findViewById<TextView>(R.id.title_heading).apply {
                // Both arguments are #DE000000, so a missing headingColor and the fallback give
                // the same colour.
                ViewUtils.setTextColor(this, model?.headingColor ?: "#DE000000", "#DE000000")
            }

            // The label container is shown only for non-empty emblem text. Otherwise it is hidden,
            // so a reused view does not keep an old label.
            if(!TextUtils.isEmpty(model?.emblem?.text ?: "")) {
                itemView.findViewById<LinearLayout>(R.id.ll_label_container_heading).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.title_label_heading).apply {
                    text = model?.emblem?.text ?: ""
                    ViewUtils.setTextColor(this, model?.emblem?.color ?: "#DE000000", "#DE000000")
                }

                itemView.findViewById<LinearLayout>(R.id.ll_label_container_heading).background.apply {
                    // Color.parseColor throws IllegalArgumentException if bgColor is malformed.
                    // That jumps to the catch block and skips the progress bar, title and view-all
                    // for this bind.
                    ViewUtils.setDrawableColor(this, Color.parseColor(model?.emblem?.bgColor ?: "#FFFFFF"))
                }

            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_label_container_heading).visibility = View.GONE
            }

            itemView.findViewById<ProgressBar>(R.id.pb_onboard_progress).apply {
                // Progress is on a scale of 0 to 100. For example, a model progress of 40 fills 40
                // percent of the bar, and a missing value shows 0.
                max = 100
                progress = model?.progess ?: 0
            }

            bindTitle(model?.title)
            bindViewAll(model?.viewAll)

        } catch (e: Exception){
            ErrorLogger.logException(e)
        }

        // Because this runs outside the try block, the track list is refreshed even when the
        // header setup failed.
        recyclerView?.adapter = OnboardingTrackAdapter(context = context, tracks = model?.contents).apply {
            onSearchChanged(model?.title)
        }

    }

    companion object {

        fun onCardClick(
                optionsList: ArrayList<DynamicCardsModel>,
                holder : OnboardingCardViewHolder,
                context : Context,
                view: View
        ) {
            // The position is read at click time; a holder that is not bound (NO_POSITION, -1)
            // is ignored.
            if (holder.absoluteAdapterPosition < 0) return
            // A position outside optionsList throws IndexOutOfBoundsException, so the list has to
            // match the adapter's current contents.
            val cardData = optionsList[holder.absoluteAdapterPosition]
            val model: OnboardingModel? = cardData.data?.data as OnboardingModel?
            val objectMap: HashMap<String,Any> = HashMap<String,Any>().apply {
                // The extra event data holds "heading" only when the model has a heading;
                // otherwise the map is sent empty.
                model?.heading?.let { this["heading"] = it }
            }

            WebEngageCentralizedEvents.trackCardClick(context, -1, holder.absoluteAdapterPosition,
                    "onboarding_progress_card", model?.viewAll, model?.viewAll?.deeplink, null,
                    model?.title, cardData.cacheKey, objectMap)

            // The event is logged even when there is no deeplink to navigate to.
            model?.viewAll?.deeplink?.let {
                DeeplinkNavigator.handleDeeplink(context = context, deeplinkModel = it)
            }
        }

    }

}

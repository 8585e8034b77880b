/*
 * Binds a share-style dynamic card whose data is a ShareCardModel: bindData fills the title,
 * view-all, heading, subheading and image, and shows the ll_change row only when emblem1 has text.
 * A click listener set once in the constructor finds the clicked card in optionsList at click time
 * and hands emblem1's deeplink to DeeplinkNavigator.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.dynamiccards.ShareCard.ShareCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import java.util.ArrayList

class ShareCardViewHolder4 (
    itemView: View,
    cardType: Int,
    context: Context,
    optionsList: ArrayList<DynamicCardsModel>
) : CardViewHolder(itemView, cardType, context) {
    init {
        // The listener is registered once per holder, not in bindData. The holder is reused for
        // different rows, so it passes the shared list and the current holder instead of capturing
        // one model.
        itemView.findViewById<View>(R.id.ll_change).setOnClickListener {
            openShareDeeplink(optionsList, this, context, it)
        }
    }

    private fun openShareDeeplink(
        optionsList: ArrayList<DynamicCardsModel>,
        shareCardViewHolder3: ShareCardViewHolder4,
        context: Context,
        view: View
    ) {
        // absoluteAdapterPosition is negative (RecyclerView.NO_POSITION) while the holder has no
        // bound position, so the click is ignored rather than indexing the list. At position 3,
        // optionsList[3]'s emblem1 deeplink is opened, and nothing happens if any step of that
        // chain is null.
        if (shareCardViewHolder3.absoluteAdapterPosition < 0) return
        (optionsList[shareCardViewHolder3.absoluteAdapterPosition].data?.data as ShareCardModel?)?.emblem1?.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(context, it)
        }
    }

    override fun bindData(option: DynamicCardsModel) {
        val shareCardData = option.data?.data as ShareCardModel?
        bindTitle(shareCardData?.title)
        bindViewAll(shareCardData?.viewAll)
        heading?.text = shareCardData?.heading
        subheading?.text = shareCardData?.subHeading
        val llChange = itemView.findViewById<LinearLayout>(R.id.ll_change)
        val tvChange = itemView.findViewById<TextView>(R.id.tv_change)
        ViewUtils.loadImage(itemView.findViewById<ImageView>(R.id.iv_heading), shareCardData?.imageUrl, null)
        // Both branches set visibility because a recycled holder keeps the state its previous row
        // left. Null or empty emblem text hides the whole ll_change row, and with it the click
        // target from init.
        if (!TextUtils.isEmpty(shareCardData?.emblem1?.text)) {
            llChange.isVisible = true
            tvChange.text = shareCardData?.emblem1?.text
            ViewUtils.setTextColor(tvChange, shareCardData?.emblem1?.color, "#009AE0")
        } else llChange.isVisible = false
    }

}

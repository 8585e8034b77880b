/*
 * Binds a KYC video card: a title, a view-all link, an optional header with heading, subheading,
 * image and change emblem, a list of videos and an optional call-to-action emblem. When the
 * payload's type is 1, the video list runs horizontally and uses the horizontal item layout; for
 * any other type, including null, it runs vertically and uses the vertical layout. The view-all
 * click is wired once in init and looks up the current card by adapter position. The emblem and
 * CTA listeners are set on every bind and capture that bind's data.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.KycVideoAdapter
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.gamesListing.GamesModel
import co.classplus.app.data.model.dynamiccards.kycVideos.KycVideoModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class KycVideoViewHolder(
    itemView: View,
    position: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardsModel>,
) : CardViewHolder(itemView, position, mContext) {

    init {
        // The card is read from optionsList at click time rather than captured here, so the list
        // must stay index-aligned with the adapter's items.
        viewAll?.setOnClickListener { onViewAllClick(optionsList, this, mContext, it) }
    }

    override fun bindData(option: DynamicCardsModel) {
        val data = option.data?.data as KycVideoModel?
        bindTitle(data?.title)
        bindViewAll(data?.viewAll)

        // These views are looked up again on every bind, and a missing id throws here because the
        // result is assigned to non-null types.
        val llChange: LinearLayout = itemView.findViewById(R.id.ll_change)
        val tvChange: TextView = itemView.findViewById(R.id.tv_change)
        val ivHeading: ImageView = itemView.findViewById(R.id.iv_heading)
        val tvEmblem: TextView = itemView.findViewById(R.id.tv_emblem)
        val llEmblem: LinearLayout = itemView.findViewById(R.id.ll_emblem)
        val rv: RecyclerView = itemView.findViewById(R.id.rv_videos)
        val llHeader: LinearLayout = itemView.findViewById(R.id.ll_header)

        // The header is shown only when showHeader is exactly 1; null or any other value hides it.
        val showHeader = data?.showHeader ?: 0
        if (showHeader == 1) {
            heading?.text = data?.heading
            subheading?.text = data?.subHeading
            ViewUtils.loadImage(ivHeading, data?.imageUrl, null)
            // A null or empty emblem text hides the change link.
            if (!TextUtils.isEmpty(data?.emblem1?.text)) {
                llChange.visibility = View.VISIBLE
                tvChange.text = data?.emblem1?.text
                ViewUtils.setTextColor(tvChange, data?.emblem1?.color, "#009AE0")
            } else {
                llChange.visibility = View.GONE
            }
            llHeader.visibility = View.VISIBLE
        } else {
            llHeader.visibility = View.GONE
        }
        // This listener is set even when the header is hidden, and a click does nothing if the
        // emblem has no deeplink.
        llChange.setOnClickListener { onEmblemClick(data, this@KycVideoViewHolder, it) }

        rv.layoutManager =
            LinearLayoutManager(context, if (data?.type == 1) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
        rv.adapter = KycVideoAdapter(
            context, data?.contents ?: ArrayList(),
            if (data?.type == 1) R.layout.item_kyc_video_horizontal else R.layout.item_kyc_video_vertical
        )

        // The CTA emblem is shown only when cta exists and its text is non-empty.
        if (data?.cta != null) {
            if (!TextUtils.isEmpty(data.cta?.text)) {
                llEmblem.visibility = View.VISIBLE
                tvEmblem.text = data.cta?.text
            } else {
                llEmblem.visibility = View.GONE
            }
        } else {
            llEmblem.visibility = View.GONE
        }
        llEmblem.setOnClickListener { onCtaClick(data, this@KycVideoViewHolder, it) }
    }

    companion object {
        private fun onViewAllClick(
            optionsList: ArrayList<DynamicCardsModel>, holder: KycVideoViewHolder,
            mContext: Context, view: View,
        ) {
            // This guards against clicks while the holder has no adapter position, for example
            // during removal, so optionsList is never indexed with it.
            if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            val data = optionsList[holder.absoluteAdapterPosition].data?.data as KycVideoModel?
            data?.viewAll?.deeplink?.let {
                DeeplinkNavigator.handleDeeplink(mContext, it)
            }
        }

        private fun onEmblemClick(data: KycVideoModel?, holder: KycVideoViewHolder, view: View) {
            data?.emblem1?.deeplink?.let {
                DeeplinkNavigator.handleDeeplink(holder.context, it)
            }
        }

        private fun onCtaClick(data: KycVideoModel?, holder: KycVideoViewHolder, view: View) {
            data?.cta?.deeplink?.let {
                DeeplinkNavigator.handleDeeplink(holder.context, it, null)
            }
        }
    }

}

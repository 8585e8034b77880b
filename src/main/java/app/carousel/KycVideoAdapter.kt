/*
 * Binds video cards from a list of KycVideoData into a layout resource the caller chooses. Each
 * card shows a thumbnail, a title and up to two emblem badges, and a tap hands the card's deeplink
 * model to DeeplinkNavigator.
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
import co.classplus.app.data.model.dynamiccards.kycVideos.KycVideoModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class KycVideoAdapter(
    private val mContext: Context,
    private val optionsList: ArrayList<KycVideoModel.KycVideoData>,
    private var layoutRes: Int
) : RecyclerView.Adapter<KycVideoAdapter.KycVideoViewHolder>() {

    private val inflater = LayoutInflater.from(mContext)

    /**
     * Views are looked up by ID once per holder. Because the fields are declared non-null, the
     * caller's layout must contain all six IDs or construction throws.
     */
    class KycVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val icon: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val emblem1Text: TextView = itemView.findViewById(R.id.tv_emblem1)
        val emblem1Layout: LinearLayout = itemView.findViewById(R.id.ll_emblem1)
        val emblem2Text: TextView = itemView.findViewById(R.id.tv_emblem2)
        val emblem2Layout: LinearLayout = itemView.findViewById(R.id.ll_emblem2)
    }

    override fun getItemCount() = optionsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): app.carousel.KycVideoAdapter.KycVideoViewHolder {
        val itemView = inflater.inflate(layoutRes, parent, false)
        return KycVideoViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: app.carousel.KycVideoAdapter.KycVideoViewHolder, position: Int) {
        val videoData = optionsList[position]
        ViewUtils.loadImage(holder.icon, videoData.icon, R.drawable.ic_dummy_bkg)
        holder.title.text = videoData.title

        bindEmblem(videoData.emblem1,holder.emblem1Layout,holder.emblem1Text)
        bindEmblem(videoData.emblem2,holder.emblem2Layout,holder.emblem2Text)

        // The listener is replaced on each bind, so it opens the data of the row last bound to
        // this holder.
        holder.itemView.setOnClickListener {
            openDeeplink(videoData)
        }
    }

    /**
     * Shows the badge only for a non-null emblem with non-empty text; otherwise the layout is
     * GONE. Any exception, such as Color.parseColor rejecting bgColor, is logged instead of
     * thrown, so one bad emblem does not stop the row from binding.
     */
    fun bindEmblem(emblem: EmblemModel?, layout: LinearLayout, text: TextView) {
        try {
            if (emblem != null && !TextUtils.isEmpty(emblem.text)) {
                layout.visibility = View.VISIBLE
                ViewUtils.setDrawableColor(layout.background, Color.parseColor(emblem.bgColor))
                text.text = emblem.text
                // "#FFFFFF" is passed as the fallback value for emblem.color.
                ViewUtils.setTextColor(text, emblem.color, "#FFFFFF")
            } else {
                layout.visibility = View.GONE
            }
        }
        catch (e : Exception) {
            ErrorLogger.logException(e)
        }

    }

    private fun openDeeplink(videoData: KycVideoModel.KycVideoData) {
        val deeplink = videoData.deeplinkModel
        // A card without a deeplink model ignores the tap.
        deeplink?.let { DeeplinkNavigator.instance.handleDeeplink(mContext, it, null) }
    }

}

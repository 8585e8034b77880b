package app.dynamiccards.holders2

import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.ui.binding.FreeContentsHorizontalBinding
import app.dynamiccards.DeeplinkCardActions
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.utils.ViewUtils

/**
 * One free content of the free contents list: its preview, title, duration and link text; a tap
 * opens the content's deeplink through the feed's host.
 */
class CardViewHolder(
    private val binding: FreeContentsHorizontalBinding,
    private val adapterCallback: DeeplinkCardActions
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CardResponseModel) {
        binding.tvContentTitle.text = item.heading
        binding.tvDuration.text = item.description
        binding.tvDuration.visibility = item.description.isNonEmptyString().booleanToVisibilityOrGone()
        binding.tvShowContent.text = item.cta?.text
        ViewUtils.loadImage(binding.ivContentPreview, item.imageUrl)
        binding.root.setOnClickListener {
            adapterCallback.openDeeplink(item.deeplink ?: item.cta?.deeplink)
        }
    }
}

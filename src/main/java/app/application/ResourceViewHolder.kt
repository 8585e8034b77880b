/*
 * Binds one resource card: thumbnail, title, tags, author, live or duration badge, and inactive
 * label. It uses the listener's permission checks and select mode to decide which option controls
 * appear. It also builds a popup menu partly in code and partly from an inflated menu resource. It
 * forwards each choice to the listener or to the clipboard helper.
 */
package app.application

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.resources.ResourceItem
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.StringUtils
import co.classplus.app.utils.ViewUtils
import co.rios.app.R
import app.ui.binding.ResourceItemBinding
import app.extensions.isNotNullOrBlankString
import app.extensions.booleanToVisibilityOrGone
import app.util.ErrorLogger

class ResourceViewHolder(private val binding: ResourceItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        resourceItem: ResourceItem,
        listener: ResourcesAdapter.ResourceActionListener,
        isRestricted: Boolean,
        canDelete: Boolean
    ) {

        // A black drawable is passed as the third argument to loadImage, alongside the thumbnail
        // URL.
        ViewUtils.loadImage(
            binding.ivVideoThumbnail,
            resourceItem.thumbnailUrl,
            ColorDrawable(ContextCompat.getColor(binding.root.context, com.otpless.R.color.black))
        )

        binding.tvVideoTitle.text = resourceItem.title
        binding.tvTags.text = StringUtils.joinTags(resourceItem.tags)
        if(resourceItem.createdByName.isNotNullOrBlankString()) {
            binding.tvVideoBy.visibility = View.VISIBLE
            // The author label is made by plain concatenation of the "by" string and the name. Any
            // spacing has to come from the string resource.
            binding.tvVideoBy.text = binding.root.context.getString(R.string.by)+resourceItem.createdByName
        } else {
            binding.tvVideoBy.visibility = View.GONE
        }
        // A live item always shows the live badge and hides the duration. A non-live item shows
        // the listener-formatted duration only when one is present.
        if (resourceItem.isLive == AppConstants.YesNoFlag.YES.value) {
            binding.tvVideoLive.visibility = View.VISIBLE
            binding.tvVideoDuration.visibility = View.GONE
        } else {
            if (resourceItem.duration.isNullOrEmpty()) {
                binding.tvVideoDuration.visibility = View.GONE
            } else {
                binding.tvVideoDuration.text =
                    listener.formatDuration(resourceItem.duration)
                binding.tvVideoDuration.visibility = View.VISIBLE
            }
            binding.tvVideoLive.visibility = View.GONE
        }

        // In restricted mode, this method leaves the inactive label's visibility untouched.
        if(!isRestricted) {
            if (resourceItem.isHidden == AppConstants.YesNoFlag.YES.value) {
                binding.tvInactive.visibility = View.VISIBLE
            } else {
                binding.tvInactive.visibility = View.GONE
            }
        }

        // The options container needs both the listener's folder-management permission and the
        // adapter's canDelete flag.
        if (listener.canManageFolders() && canDelete) {
            binding.llVideoOptions.visibility = View.VISIBLE
        } else {
            binding.llVideoOptions.visibility = View.GONE
        }

        // The options icon needs the resource-management permission, and the item's type must
        // differ from the EXO_HOSTED type.
        if (listener.canManageResources() && (resourceItem.type != PriceFormatter.VideoSourceType.EXO_HOSTED.type)) {
            binding.ivVideoOptions.visibility = View.VISIBLE
            binding.ivVideoOptions.setOnClickListener {
                showOptionsMenu(resourceItem, binding.ivVideoOptions, listener,isRestricted)
            }
        } else {
            binding.ivVideoOptions.visibility = View.GONE
        }
        binding.cardView.setOnClickListener {
            listener.onResourceClick(resourceItem)
        }

        // This block runs after the permission checks, so in select mode it overrides them. The
        // container shows, the options icon hides, and the share icon becomes the delete trigger.
        if (listener.isSelectMode()) {
            binding.llVideoOptions.visibility = View.VISIBLE
            binding.ivVideoOptions.visibility = View.GONE
            binding.ivShare.visibility = View.VISIBLE
            binding.ivShare.setOnClickListener {
                listener.onResourceDelete(resourceItem)
            }
        } else {
            binding.ivShare.visibility = View.GONE
            // Clears the handler so that a recycled card, shown outside select mode, keeps no
            // delete callback.
            binding.ivShare.setOnClickListener(null)
        }

        // As in the folder row, tag visibility follows the listener's isRestricted(), not the
        // parameter.
        binding.llVideoTags.visibility = listener.isRestricted().booleanToVisibilityOrGone()
    }

    /**
     * Builds the popup on every tap. Items 141, 151 and 152 are added in code, and option_1 comes
     * from the inflated menu resource.
     */
    private fun showOptionsMenu(
        item: ResourceItem,
        view: View,
        listener: ResourcesAdapter.ResourceActionListener,
        isRestricted:Boolean
    ) {
        val popup = PopupMenu(binding.root.context, view)
        // The active/inactive toggle is offered only outside restricted mode. Its label depends on
        // whether the item is currently hidden.
        if(!isRestricted) {
            if (item.isHidden == AppConstants.YesNoFlag.NO.value) {
                popup.menu.add(
                    0, 141,
                    0, binding.root.context.getString(R.string.make_inactive)
                )
            } else {
                popup.menu.add(
                    0, 141,
                    0, binding.root.context.getString(R.string.make_active)
                )
            }
        }
        popup.menu.add(
            0, 151,
            0, binding.root.context.getString(R.string.copy_link)
        )
        popup.menu.add(
            0, 152,
            0, binding.root.context.getString(R.string.rename)
        )
        popup.menuInflater.inflate(R.menu.menu_single_option, popup.menu)
        popup.apply {
            menu.findItem(R.id.option_1).setTitle(R.string.delete)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    141 -> listener.onResourceVisibilityChanged(item)
                    R.id.option_1 -> listener.onResourceEdit(item)
                    151 -> {
                        ErrorLogger.copyToClipboard(binding.root.context, item.url)
                    }

                    152 -> {
                        // absoluteAdapterPosition is read when the item is clicked, not when the
                        // card was bound.
                        listener.onResourceMove(item,absoluteAdapterPosition)
                    }

                    else -> {}
                }
                // Returning true marks every menu click as handled.
                true
            }
        }.show()
    }
}

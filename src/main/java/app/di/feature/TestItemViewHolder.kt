/*
 * Fills one test row for picking with the title, a preview label and a selection radio, and hides
 * the attempt, time, share and more-options views. Tapping the row opens the test's preview
 * deeplink through DeeplinkNavigator, and tapping the radio reports the holder's current adapter
 * position through onRadioClick.
 */
package app.di.feature

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FreeTestBinding
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.freeresources.TestFolderListItem

class TestItemViewHolder(
    val binding: FreeTestBinding,
    private val onRadioClick: (
        position: Int
    ) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        listItem: TestFolderListItem,
        position: Int
    ) {
        binding.testTitle.text = listItem.name
        // Every visibility is set on each bind, since a recycled holder would otherwise keep
        // whatever the previous row left.
        binding.attemptsAllowed.visibility = View.GONE
        binding.attemptsText.visibility = View.GONE
        binding.testTime.visibility = View.GONE
        binding.shareIcon.visibility = View.GONE
        binding.moreOptionsIcon.visibility = View.GONE
        binding.previewTest.visibility = View.VISIBLE
        binding.selectRadio.visibility = View.VISIBLE
        // position is the adapter's selected position, so only the selected row's radio is
        // checked.
        binding.selectRadio.isChecked =  absoluteAdapterPosition == position
        itemView.setOnClickListener {
            // With no preview or no deeplink, the tap does nothing.
            listItem.testPreview?.deeplink?.let { deeplink ->
                DeeplinkNavigator.handleDeeplink(
                    itemView.context, deeplink, null
                )
            }
        }
        binding.selectRadio.setOnClickListener {
            onRadioClick(absoluteAdapterPosition)
        }
    }

}

// The holder's names for the views of the test row's binding
private val FreeTestBinding.testTitle get() = tvTestTitle
private val FreeTestBinding.attemptsAllowed get() = tvAttemptsAllowed
private val FreeTestBinding.attemptsText get() = tvAttempts
private val FreeTestBinding.testTime get() = tvTestTime
private val FreeTestBinding.shareIcon get() = ivShare
private val FreeTestBinding.moreOptionsIcon get() = ivMoreOptions
private val FreeTestBinding.previewTest get() = tvPreviewTest
private val FreeTestBinding.selectRadio get() = rbSelectTest

/*
 * Binds one test row of a folder list by filling the title, the attempts left, an end or start
 * time and the attempt button text from the item's fields. Every tap on the row, the share icon,
 * the attempt button or the three-option popup goes to the adapter's listener. That listener also
 * decides whether the share and options icons and the attempt button may show.
 */
package freetest

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isGreaterThan
import app.extensions.isTrue
import app.ui.binding.FreeTestBinding
import app.util.DateTimeUtils
import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.data.model.freeresources.TestFolderListItem
import co.rios.aeqhq.R

class TestViewHolder(private val binding: FreeTestBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(response: TestFolderListItem, listener: TestFolderAdapter.TestFolderListener) = with(binding) {
        tvTestTitle.text = response.name

        // The attempts block shows only when noOfAttempts is present and is hidden otherwise.
        response.noOfAttempts?.let { noOfAttempts ->
            binding.llAttemptsView.visibility = View.VISIBLE
            // -1 means an unlimited number of attempts
            val attemptsLeft = if (noOfAttempts.toInt() == -1) {
                itemView.context.getString(R.string.unlimited)
            } else {
                (noOfAttempts.toInt() - (response.attemptedCount?.toInt() ?: 0)).toString()
            }

            binding.tvAttempts.text = attemptsLeft
        } ?: run {
            binding.llAttemptsView.visibility = View.GONE
        }

        // Both icons depend on the same listener flag, so they always appear or disappear
        // together.
        binding.ivShare.visibility = booleanToVisibilityOrGone(listener.showTestOptions())
        binding.ivMoreOptions.visibility = booleanToVisibilityOrGone(listener.showTestOptions())

        binding.ivMoreOptions.setOnClickListener {
            showTestPopupMenu(response, binding.ivMoreOptions, listener)
        }

        binding.root.setOnClickListener {
            listener.onTestClicked(response)
        }

        binding.tvAttemptCta.setOnClickListener {
            listener.onAttemptClicked(response)
        }

        binding.ivShare.setOnClickListener {
            listener.onStartClicked(response)
        }

        // The category is matched against the enum names ignoring case, so "ongoing" and "OnGoing"
        // take the same branch.
        if (response.testCategory.equals(TestBaseModel.TestDateType.OnGoing.name, ignoreCase = true)) {
            if (listener.showAttemptOptions()) {
                // The button shows when attempts are unlimited or some remain. With 3 allowed and
                // 3 attempted it is hidden. A null noOfAttempts compares against -1, so even 0
                // attempted hides it.
                if (response.noOfAttempts?.toInt() == -1 || (response.attemptedCount?.toInt() ?: 0) < (response.noOfAttempts?.toInt() ?: -1)) {
                    binding.tvAttemptCta.visibility = View.VISIBLE
                } else {
                    binding.tvAttemptCta.visibility = View.GONE
                }
            }

            // Ongoing tests show their end time, and upcoming tests below show their start time.
            if (response.epochEndTime != null) {
                binding.llUpcomingView.visibility = View.VISIBLE
                binding.tvTestTime.text = itemView.context.getString(R.string.end_on_string, DateTimeUtils.formatMillisLocalized(response.epochEndTime!!.toLong()))
            } else {
                binding.llUpcomingView.visibility = View.GONE
            }
        } else if (response.testCategory.equals(TestBaseModel.TestDateType.UpComing.name, ignoreCase = true)) {
            binding.tvAttemptCta.visibility = View.GONE
            if (response.epochStartTime != null) {
                binding.llUpcomingView.visibility = View.VISIBLE
                binding.tvTestTime.text = itemView.context.getString(R.string.upcoming_on, DateTimeUtils.formatMillisLocalized(response.epochStartTime!!.toLong()))
            } else {
                binding.llUpcomingView.visibility = View.GONE
            }
        } else {
            binding.tvAttemptCta.visibility = View.GONE
            binding.llUpcomingView.visibility = View.GONE
        }

        // The reattempt label needs both a positive attemptedCount and isReattempt true. The text
        // is set even when the button is hidden.
        val ctaText = if (response.attemptedCount.isGreaterThan(0)
            && response.isReattempt.isTrue()) {
            itemView.context.getString(R.string.label_reattempt_test)
        } else {
            itemView.context.getString(R.string.label_attempt_test)
        }
        
        binding.tvAttemptCta.text = ctaText
    }

    /**
     * Reuses a generic three-item menu and retitles its items as stats, edit and remove.
     */
    private fun showTestPopupMenu(item: TestFolderListItem, view: View, listener: TestFolderAdapter.TestFolderListener) {
        PopupMenu(binding.root.context, view).apply {
            menuInflater.inflate(R.menu.menu_three_options, menu)
            menu.findItem(R.id.option_1).setTitle(R.string.view_test_stats)
            menu.findItem(R.id.option_2).setTitle(R.string.edit_test)
            menu.findItem(R.id.option_3).setTitle(R.string.remove_test)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.option_1 -> {
                        listener.onViewTestStats(item)
                    }

                    R.id.option_2 -> {
                        listener.onEditTest(item)
                    }

                    R.id.option_3 -> {
                        listener.onRemoveTest(item)
                    }
                }
                // Returning true marks every menu click as handled, including ids not matched
                // above.
                true
            }
            show()
        }
    }

}

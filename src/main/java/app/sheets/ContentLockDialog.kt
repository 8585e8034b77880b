/*
 * Shows a bottom sheet saying content is locked, with the lock period as localized times and a
 * go-back action that dismisses it. The binding exists only from onCreateView until onDestroyView.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mvp.ProgressBottomSheetDialog
import app.ui.binding.ContentLockBottomSheetBinding
import app.util.DateFormatter
import co.rios.aeqhq.R

class ContentLockDialog(
    private val startTime: Long?,
    private val endTime: Long?
) : ProgressBottomSheetDialog() {

  private var _binding: ContentLockBottomSheetBinding? = null
  /**
   * Throws if read before inflation or after onDestroyView has cleared the backing field.
   */
  private val binding get() = _binding!!

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = ContentLockBottomSheetBinding.inflate(inflater, container, false)
    bindContent()
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding keeps the sheet from holding views that have been destroyed.
    _binding = null
    clearViews()
  }

  private fun bindContent() {
    // Tapping go back closes the sheet.
    binding.tvGoBack.setOnClickListener { dismiss() }

    // With no startTime the time text is never set, even if endTime exists; with only a start, the
    // start-only string is used.
    startTime?.let { start ->
      endTime?.let { end ->
        binding.tvContentLockTime.text = getString(
          R.string.content_lock_time,
          DateFormatter.formatMillisLocalized(start),
          DateFormatter.formatMillisLocalized(end)
        )
      } ?: run {
        binding.tvContentLockTime.text = getString(
          R.string.content_lock_only_start_time,
          DateFormatter.formatMillisLocalized(start)
        )
      }
    }
  }
}

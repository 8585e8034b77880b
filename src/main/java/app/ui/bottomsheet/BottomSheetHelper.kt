/*
 * Shows a list of options as a bottom sheet dialog and reports the tapped option, together with
 * the fragment tag it was shown under, to a BottomSheetCallback. showWithItems sets the list and
 * shows the sheet. onCreateView builds the adapter over that list, and a tap dismisses the sheet
 * before calling the callback. The cancel text only dismisses.
 */
package app.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.rios.aeqhq.R
import app.decoration.ListSpacingDecoration
import app.extensions.booleanToVisibilityOrGone
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetHelper(
  private val supportFragmentManager: FragmentManager? = null,
  private val listener: BottomSheetCallback? = null,
  private var showAspectInfo: Boolean = false
) : BottomSheetDialogFragment(), View.OnClickListener {

  private var adapter: BottomSheetAdapter? = null
  private var data = ArrayList<MyBottomSheetDTO>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.layout_bottom_sheet, container, false)
    // Re-created by the system, the sheet has neither its items nor its listener, so it closes.
    if (listener == null) {
      dismiss()
      return view
    }
    with(view) {
      val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
      // The selected index is looked up in data, and the tag passed on is the one given to show.
      adapter = BottomSheetAdapter(data) {
        dismiss()
        return@BottomSheetAdapter listener.onItemSelected(data[it], this@BottomSheetHelper.tag)
      }

      with(recyclerView) {
        adapter = this@BottomSheetHelper.adapter
        addItemDecoration(ListSpacingDecoration(ClassplusApplication.context.resources.getDimension(R.dimen.aya_24dp).toInt(), 1))
      }

      // The aspect-info text is visible only when showAspectInfo is true.
      findViewById<View>(R.id.tv_image_aspect_info).visibility = showAspectInfo.booleanToVisibilityOrGone()

      findViewById<View>(R.id.tv_cancel).setOnClickListener(this@BottomSheetHelper)
    }

    return view
  }

  fun setItems(arrayList: ArrayList<MyBottomSheetDTO>) {
    this.data = arrayList
    adapter?.notifyDataSetChanged()
  }

  /**
   * Needs a fragment manager from the constructor. The tag becomes the fragment tag that is
   * returned with the selection.
   */
  fun showWithItems(data: ArrayList<MyBottomSheetDTO>, tag: String) {
    this.data = data
    show(supportFragmentManager!!, tag)
  }

  override fun onClick(view: View) {
    when (view.id) {
      R.id.tv_cancel -> dismiss()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}

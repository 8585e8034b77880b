/*
 * Receives the item picked in a bottom sheet with that sheet's tag.
 */
package app.ui.bottomsheet

import app.mvp.BaseView
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO

interface BottomSheetCallback : BaseView {
  fun onItemSelected(item : MyBottomSheetDTO, tag: String?)
}

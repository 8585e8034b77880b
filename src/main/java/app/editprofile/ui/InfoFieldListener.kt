/*
 * Callbacks a view implements for an editable profile info screen: item and section updates, value
 * changes, deletions, document opening, email verification results and save responses, the last
 * two delivered by InfoSectionPresenterImpl.
 */
package app.editprofile.ui

import app.mvp.BaseView
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.editProfile.VerifyEmailResponseModel
import co.classplus.app.data.model.studentprofile.info.InfoItemModel

interface InfoFieldListener : BaseView {
  fun updateItem(adapterPosition: Int, item: InfoItemModel,sendFollowUp:Boolean)
  fun onEmailVerified(email:String,it: VerifyEmailResponseModel)
  override fun showMessage(message:String)
  fun onSectionUpdated(position: Int)
  fun onSaveResponse(it: BaseResponseModel)
  fun onItemLoaded(itemModel:InfoItemModel)
  fun onValueChanged(position: Int, item: InfoItemModel, hasFocus: Boolean)
  fun onKeySelected(key: String)
  fun onDeleteClicked(position: Int)
  fun openDocument(item: InfoItemModel)
}

/*
 * Presenter contract for saving a section's items by position and verifying an email.
 */
package app.editprofile.ui

import app.mvp.MvpView
import co.classplus.app.data.model.studentprofile.info.InfoItemModel

interface InfoSectionPresenter<V : InfoFieldListener> : MvpView<V> {
  fun saveSections(position: Int, subSections: ArrayList<InfoItemModel>)
  fun verifyEmail(email:String)
}

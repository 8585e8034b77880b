/*
 * Declares the callbacks a profile-info screen implements. SectionAdapter, SectionViewHolder and
 * SectionInfoPresenter call them to report section and edit clicks by position, to toggle
 * progress, and to deliver fetched info or the end of a parent removal.
 */
package app.di.generic

import app.mvp.BaseView
import co.classplus.app.data.model.studentprofile.info.InfoAdapterModel
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.data.model.studentprofile.info.InfoResponseModel

interface InfoView: BaseView{
    fun onSectionClicked(item:InfoAdapterModel,position:Int)

    fun onEditSectionClicked(position:Int)
    fun updateItem(position: Int, info:InfoItemModel)
    fun showProgress(show: Boolean)
    fun showRemove(position: Int)

    fun onDeleteComplete()
    fun showInfo(info: InfoResponseModel)
    fun showAddItem(item: InfoItemModel)
    fun showItemEdit(item: InfoItemModel)
    fun showUserDetails(name:String,bio:String?)

    fun refreshData2()

    fun hideTabsProgress(show: Boolean)

}

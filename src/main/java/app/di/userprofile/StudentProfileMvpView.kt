/*
 * Callbacks through which the presenter reports deletion, image change or removal, the new active
 * status and fetched tabs.
 */
package app.di.userprofile

import app.mvp.BaseView
import co.classplus.app.data.model.studentprofile.TabsResponseModel

interface StudentProfileMvpView : BaseView {


    fun onStudentDeleted()

    fun onImageUpdated(url: String)

    fun onImageRemoved()

    fun onActiveStatusChanged(isActive:Int)

    fun showTabs(data: TabsResponseModel.TabsResponse?)


}

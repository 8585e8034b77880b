package app.di.generic

import app.mvp.MvpView

/**
 * Presenter contract for the profile-info screen.
 */
interface InfoPresenter<V : InfoView> : MvpView<V> {
    /**
     * Removes a parent link from a student, then the view is told through onDeleteComplete.
     */
    fun deleteParent(studentId: Int, parentId:Int)

    fun updateName(name: String)
    fun setVisibility(visbility:Boolean)

    fun updateBio(bio: String)
    fun fetchTabs(tabId: Int,layout:Int)

    fun isEditable():Boolean

    /** The signed-in user's mobile number (with its country code), which the bank-details OTP goes to. */
    fun getAccessToken(): String?
}

/*
 * Presenter contract for profile edits and for adding a student's parent contacts.
 */
package app.ui.profile

import app.mvp.MvpView

interface ProfileMvpPresenter <V : ProfileMvpView> : MvpView <V> {
    fun addParentContacts(parentName: String, parentMobile: String, parentEmail: String, studentId: Int)
    fun editProfile(name: String, mobile: String, email: String, userId: Int, type: Int)
}

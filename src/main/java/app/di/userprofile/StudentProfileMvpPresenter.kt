package app.di.userprofile

import app.mvp.MvpView

/**
 * A MvpPresenter is a way of implementing the Model-View-Presenter
 * design pattern in Android. The presenter is responsible for
 * maintaining the connection between the View and the Model and updates
 * one when the other changes.
 */
interface StudentProfileMvpPresenter<V : StudentProfileMvpView> : MvpView<V>{

    /**
     * Deletes the student with this id. An id of -1 means there is nothing to delete.
     */
    fun deleteStudent(id: Int)

    fun updateProfileImage(url: String,userId:Int)

    /**
     * isActive is the current 0/1 state; the presenter sends its opposite.
     */
    fun toggleActiveStatus(studentId: Int,isActive:Int)

    fun fetchTabs(studentId: Int)

    fun isLoggedIn() : Boolean


}

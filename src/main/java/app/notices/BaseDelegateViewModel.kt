/*
 * Wraps a BaseDelegate so a ViewModel can act as a BottomSheetView. Errors, dialogs, permission
 * checks and the active state are all handed to the delegate, and the data service is returned as
 * given. The init block attaches this object to the delegate as soon as it is built, before any
 * call can reach it.
 */
package app.notices

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import javax.inject.Inject
import rebus.permissionutils.PermissionEnum

class BaseDelegateViewModel @Inject constructor(private val dataManager: DelegatingApiService,
                                                private val base : BaseDelegate) : ViewModel(), BottomSheetView {

    init {
        base.attachView(this)
    }

    fun getDataManager(): DelegatingApiService {
        return dataManager
    }

    override fun handleError(error: RetrofitException?, flag: Bundle?, tag: String?) {
        base.handleError(error, flag, tag)
    }

    override fun checkPermissionsArray(vararg permissions: String?): Array<PermissionEnum> {
        return base.checkPermissionsArray(*permissions)
    }

    /** The permissions among these that the app does not hold yet (UploadPaperFragment asks for them). */
    fun getPermissions(vararg permissions: String?): Array<PermissionEnum> = base.checkPermissionsArray(*permissions)

    /**
     * Reports whatever the delegate's isTutor returns.
     */
    fun isTutorLoggedIn(): Boolean = base.isTutor()

    override fun isActive(): Boolean {
        return base.isActive()
    }

    override fun showDialog(flag: Bundle?, tag: String?) {
        base.showDialog(flag, tag)
    }
}

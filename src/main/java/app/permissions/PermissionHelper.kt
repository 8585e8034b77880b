/*
 * Contract for checking and requesting runtime permissions as PermissionEnum values, showing
 * errors, and reading organization details.
 */
package app.permissions

import co.classplus.app.data.model.login_signup_otp.OrganizationDetails

interface PermissionHelper {
    fun isPermissionGranted(permission: String): Boolean
    fun checkPermissions(vararg permissions: String): Array<rebus.permissionutils.PermissionEnum>
    fun getOrganizationDetails(): OrganizationDetails?
    fun showError(errorMessage: String)
    fun requestPermissions(requestCode: Int, vararg permissions: rebus.permissionutils.PermissionEnum)
}

/*
 * Models one runtime-permission request as a typed object that pairs a request code with the
 * permissions asked for and holds the outcome once it is known. The subclasses add no members, so
 * they differ only in type, which lets code branch with an exhaustive when over the sealed
 * hierarchy. The result fields are mutable and start as not granted with empty lists. They keep
 * those defaults until code outside this file writes them.
 */
package app.util

import rebus.permissionutils.PermissionEnum

/**
 * requestCode and permissions are fixed at construction, while the five result fields are var and
 * can be written in any order. None of them is checked against permissions, so a permission can
 * appear in more than one list. Reusing one instance for a second request keeps the earlier
 * results until each field is overwritten.
 */
sealed class PermissionRequest(
    val requestCode: Int,
    val permissions: List<PermissionEnum>,
    var isGranted: Boolean = false,
    var showRationale: Boolean = false,
    var deniedPermissions: List<PermissionEnum> = emptyList(),
    var grantedPermissions: List<PermissionEnum> = emptyList(),
    var neverAskPermissions: List<PermissionEnum> = emptyList()
) {

    /**
     * Every subclass only forwards both arguments to the base constructor and leaves all results
     * at their defaults. Adding a subclass adds a branch that every exhaustive when over this type
     * must cover.
     */
    class PermissionRequestAlpha(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestBeta(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestGamma(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestDelta(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestEpsilon(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestZeta(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestEta(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestImagePicker(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestDocumentPicker(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestAudioRecording(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestLambda(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestMu(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestNu(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestXi(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestOmicron(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestPi(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestRho(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestSigma(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestTau(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestUpsilon(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestPhi(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    /**
     * Behaves like every other subclass, since its code forwards the same two arguments and adds
     * nothing.
     */
    class PermissionRequestGeneric(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestPsi(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestOmega(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)

    class PermissionRequestDigamma(requestCode: Int, permissionsList: List<PermissionEnum>) :
        PermissionRequest(requestCode, permissionsList)
}

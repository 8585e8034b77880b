/*
 * Argument checks that each throw IllegalArgumentException with the given message, plus two
 * properties that compare the running SDK level against Lollipop and Marshmallow.
 */
package connectivity

import android.os.Build

internal object Preconditions {

    fun checkNotNegative(reference: Int, errorMessage: String) {
        if (reference < 0) {
            throw IllegalArgumentException(errorMessage)
        }
    }

    /**
     * Unlike checkNotNegative, this check rejects zero: checkPositive(0, msg) throws, while
     * checkNotNegative(0, msg) returns normally.
     */
    fun checkPositive(reference: Int, errorMessage: String) {
        if (reference <= 0) {
            throw IllegalArgumentException(errorMessage)
        }
    }

    fun checkNotNull(reference: Any?, errorMessage: String) {
        if (reference == null) {
            throw IllegalArgumentException(errorMessage)
        }
    }

    /**
     * Null and zero-length strings fail. A string of spaces has a length above zero and passes.
     */
    fun checkNotEmpty(reference: String?, errorMessage: String) {
        if (reference == null || reference.isEmpty()) {
            throw IllegalArgumentException(errorMessage)
        }
    }

    val isLollipopOrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    val isMarshmallowOrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}

/*
 * Writes each reported message and exception to the Android error log.
 */
package app.reactivenetwork

import android.util.Log

class ReactiveNetworkErrorLogger : ErrorConsumer {

    override fun accept(throwable: Exception?, message: String) {
        Log.e("ReactiveNetwork", message, throwable)
    }

}

/*
 * Wraps a RetrofitException as an Error's cause and keeps it readable.
 */
package app.mvp

import co.classplus.app.data.network.retrofit.RetrofitException

class RetrofitErrorWrapper(val retrofitException: RetrofitException?) : Error(retrofitException)

package app.extensions

import co.classplus.app.data.network.retrofit.RetrofitException
import retrofit2.Response

/** The failure a call that returned an error status stands for, as the Rx calls report it. */
fun responseToRetrofitException(response: Response<*>): RetrofitException =
    RetrofitException.httpError(response.raw().request().url().toString(), response, null)

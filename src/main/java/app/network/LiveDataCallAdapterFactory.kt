/*
 * Retrofit asks get about each service method's return type, and only LiveData<ApiResource<X>>
 * receives an adapter, which reports X as the body type to convert. Each Call is wrapped in a
 * LiveData that enqueues it on its first activation. Results are posted, so they reach observers
 * on the main thread whichever thread delivers the callback.
 */
package app.network

import androidx.lifecycle.LiveData
import co.classplus.app.data.network.retrofit.RetrofitException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets a service method return `LiveData<ApiResource<T>>`: the call starts when the LiveData is
 * first observed, and its one value is the parsed body, or the failure as a RetrofitException.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory for any other return type, including a
        // LiveData with no type argument.
        if (getRawType(returnType) != LiveData::class.java || returnType !is ParameterizedType) return null
        val resourceType = getParameterUpperBound(0, returnType)
        if (getRawType(resourceType) != ApiResource::class.java || resourceType !is ParameterizedType) return null
        // For LiveData<ApiResource<User>>, the body type passed on is User.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, resourceType), retrofit)
    }

    private class LiveDataCallAdapter<T>(
        private val bodyType: Type,
        private val retrofit: Retrofit
    ) : CallAdapter<T, LiveData<ApiResource<T>>> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): LiveData<ApiResource<T>> = object : LiveData<ApiResource<T>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // Only the first activation enqueues, because a Call can run once; later
                // re-activations just keep the value already posted.
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<T> {
                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        postValue(
                            if (response.isSuccessful) ApiResource(response.body(), null)
                            else ApiResource(null, RetrofitException.httpError(
                                call.request().url().toString(), response, retrofit))
                        )
                    }

                    // An IOException means the network failed; any other throwable, such as a
                    // conversion error, counts as unexpected.
                    override fun onFailure(call: Call<T>, t: Throwable) {
                        postValue(ApiResource(null,
                            if (t is IOException) RetrofitException.networkError(t) else RetrofitException.unexpectedError(t)))
                    }
                })
            }
        }
    }
}

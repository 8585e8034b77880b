package app.provider

import android.content.Context
import connectivity.Connectivity
import io.reactivex.Flowable

/**
 * Supplies a stream of connectivity changes for the given Android context.
 */
interface ContextSource {
    fun observe(context : Context) : Flowable<Connectivity>
}

/*
 * Contract that observes Connectivity for a Context as a Flow.
 */
package app.provider

import android.content.Context
import connectivity.Connectivity
import kotlinx.coroutines.flow.Flow

interface ContextSource {
    fun observe(context : Context) : Flow<Connectivity>
}

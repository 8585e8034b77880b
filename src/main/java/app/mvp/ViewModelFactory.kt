/*
 * Creates view models from an injected map of class to provider. It tries the exact requested
 * class first, then any key that is that class or a subclass of it.
 */
package app.mvp

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject
constructor(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        Log.v(ViewModelFactory::class.java.simpleName, "Received Map: \n ${creators.entries}")
        var creator = creators[modelClass]
        if (creator == null) {
            for ((key, value) in creators) {
                // When several keys match, map iteration order decides which provider wins.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        // With no matching key, an IllegalArgumentException naming the class is thrown.
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        // A ClassCastException is rethrown unchanged, and any other provider failure is wrapped in
        // a RuntimeException.
        try {
            return creator.get() as T
        } catch (e: ClassCastException) {
            throw e
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}

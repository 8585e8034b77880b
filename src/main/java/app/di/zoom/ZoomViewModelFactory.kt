package app.di.zoom

import androidx.lifecycle.ViewModel as f0_2
import androidx.lifecycle.ViewModelProvider as i0_2
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider

/**
 * Factory that always builds a ZoomViewModel from the injected dependencies.
 */
class ZoomViewModelFactory(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : i0_2.Factory {
    /**
     * The unchecked cast to T only holds when modelClass is ZoomViewModel or one of its
     * supertypes.
     */
    override fun <T : f0_2> create(modelClass: Class<T>): T {
        return ZoomViewModel(dataManager, compositeDisposable, schedulerProvider) as T
    }
}

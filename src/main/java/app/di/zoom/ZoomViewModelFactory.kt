package app.di.zoom

import androidx.lifecycle.f0_2
import androidx.lifecycle.i0_2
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
) : i0_2.b_2 {
    /**
     * The unchecked cast to T only holds when modelClass is ZoomViewModel or one of its
     * supertypes.
     */
    override fun <T : f0_2> a(modelClass: Class<T>): T {
        return ZoomViewModel(dataManager, compositeDisposable, schedulerProvider) as T
    }
}

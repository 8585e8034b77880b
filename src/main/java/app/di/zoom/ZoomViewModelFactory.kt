/*
 * Builds ZoomViewModel for ViewModelProvider from the service, disposable and schedulers given to
 * the factory.
 */
package app.di.zoom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider

class ZoomViewModelFactory(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and casts unchecked, so it should only be asked for ZoomViewModel.
        return ZoomViewModel(dataManager, compositeDisposable, schedulerProvider) as T
    }
}

/*
 * Creates EzCredViewModel instances for ViewModelProvider from the three dependencies given to its
 * constructor. Each create call builds a new view model, but every one of them shares the same
 * CompositeDisposable object.
 */
package ezcred.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * Every ViewModel class passed in gets an EzCredViewModel. The cast is unchecked, so asking for
 * any other type fails only when the result is used.
 */
class EzCredViewModelFactory(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EzCredViewModel(dataManager, compositeDisposable, schedulerProvider) as T
    }
}

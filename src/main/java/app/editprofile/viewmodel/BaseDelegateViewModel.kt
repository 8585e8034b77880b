/*
 * Serves as a view model whose MvpViewContract calls are all forwarded to the injected
 * BaseDelegate. It exposes schedulerProvider and base to the module, while dataManager and
 * compositeDisposable are only constructor parameters.
 */
package app.editprofile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.ui.base.BaseDelegate
import app.data.DelegatingApiService
import app.mvp.MvpViewContract
import schedulers.SchedulerProvider
import javax.inject.Inject

class BaseDelegateViewModel @Inject constructor(
    dataManager: DelegatingApiService,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    internal val schedulerProvider: SchedulerProvider,
    internal val base: BaseDelegate,
) : ViewModel(), MvpViewContract by base {

    private val state = MutableLiveData<Any>()
}

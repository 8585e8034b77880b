/*
 * A ViewModel that acts as a BottomSheetView by forwarding dialogs, error handling and isVerified
 * to the injected BaseDelegate. The data manager and disposable are taken but not stored.
 */
package grow

import android.os.Bundle
import androidx.lifecycle.ViewModel
import co.classplus.app.data.network.retrofit.RetrofitException
import app.mvp.BottomSheetView
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import co.classplus.app.ui.base.BaseDelegate
import javax.inject.Inject

class BaseDelegateViewModel @Inject constructor(
  dataManager: DelegatingApiService,
  compositeDisposable: CompositeDisposable,
  private val schedulerProvider: SchedulerProvider,
  private val base: BaseDelegate
) : ViewModel(), BottomSheetView {

  override fun showDialog(args: Bundle?, tag: String?) {
    base.showDialog(args, tag)
  }

  override fun handleError(exception: RetrofitException?, args: Bundle?, event: String?) {
    base.handleError(exception, args, event)
  }

  override fun isVerified(): Boolean {
    return base.isVerified()
  }

  /**
   * Registers this object as the delegate's view as soon as it is constructed.
   */
  init {
    base.attachView(this)
  }
}

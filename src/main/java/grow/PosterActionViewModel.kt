/*
 * A ViewModel that acts as a BottomSheetView by passing dialog and error handling to the injected
 * BaseDelegate. Unlike BaseDelegateViewModel, it does not forward isVerified.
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

class PosterActionViewModel @Inject constructor(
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

  /**
   * Attaches itself to the delegate during construction, so forwarding works from the start.
   */
  init {
    base.attachView(this)
  }

}

/*
 * Holds plain mutable state for a session screen: media toggles, user details and a selected
 * position, with bottom-sheet behaviour delegated to base. No method changes this state, so
 * callers set the fields directly.
 */
package app.common

import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import schedulers.SchedulerProvider
import co.classplus.app.ui.base.BaseDelegate
import javax.inject.Inject

class SessionStateViewModel @Inject constructor(
    dataManager: DelegatingApiService,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulers: SchedulerProvider,
    private val base: BaseDelegate
) : ViewModel(), BottomSheetView by base {

    var isVideoOn = false
    var isAudioOn = false
    var userName: String? = null
    var userPhone: String? = null
    var userEmail: String? = null
    var userRole: String? = null
    var userImage: String? = null
    var sessionId:String?=null
    var description = ""
    var label = ""
    /**
     * Both position and selectedIndex start at -1; only selectedIndex can also be null.
     */
    var position = -1
    var selectedIndex: Int? = -1
    fun acceptText(text: String) {

    }

    fun ignorePosition(position: Int) {

    }

}

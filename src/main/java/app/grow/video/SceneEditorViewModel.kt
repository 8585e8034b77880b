/*
 * Holds scene-editing state for a screen: the selected sceneKey, the scene list, a Uri per key and
 * the current element. Its error, permission and dialog calls from BottomSheetView are forwarded
 * to the BaseDelegate, which attaches this view model in init. No requests are made here, so the
 * state changes only when callers assign these properties.
 */
package app.grow.video

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import co.classplus.app.data.model.grow.videos.Scene
import co.classplus.app.data.model.grow.videos.SceneElement
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SceneEditorViewModel @Inject constructor(
    dataManager: DelegatingApiService,
    compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    base: BaseDelegate
) : ViewModel(), BottomSheetView {
    // region Properties
    var sceneKey: String? = null
    var scenes: ArrayList<Scene>? = null
    /**
     * This map starts empty rather than null, so callers can add Uris by key without a null check,
     * unlike scenes and sceneElement.
     */
    var sceneUris: HashMap<String, Uri> = HashMap()
    var sceneElement: SceneElement? = null
    private val baseCallback = base
    // endregion

    init {
        // Attaching at construction lets the delegate route error, permission and dialog calls
        // before anything else runs.
        baseCallback.attachView(this)
    }

    override fun handleError(e: RetrofitException?, b: Bundle?, identifier: String?) {
        baseCallback.handleError(e, b, identifier)
    }

    override fun checkPermissionsArray(vararg permissions: String?): Array<out rebus.permissionutils.PermissionEnum> {
        return baseCallback.checkPermissionsArray(*permissions)
    }

    override fun showDialog(alertInfo: Bundle?, identifier: String?) {
        baseCallback.showDialog(alertInfo, identifier)
    }
}

/*
 * View callbacks the broadcast presenter invokes after a send finishes.
 */
package app.broadcast

import app.mvp.BaseView

interface BroadcastView : BaseView {

    fun hideProgress8()

    fun closeScreen()
}

/*
 * View contract that receives the landing screen response once it loads.
 */
package app.ui.landing

import app.mvp.BaseView
import co.classplus.app.data.model.notifications.landing.LandingScreenResponseModel

interface LandingMvpView : BaseView {
    fun showLandingData(landingScreenResponseModel: LandingScreenResponseModel)
}

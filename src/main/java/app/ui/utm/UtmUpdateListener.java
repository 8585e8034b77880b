/*
 * Presenter contract for the UTM update service: sendUtmData posts tracking data, and onUtmUpdated
 * receives the service.
 */
package app.ui.utm;

import app.mvp.BaseView;
import app.mvp.MvpView;
import co.classplus.app.ui.common.splash.updateUtm.UtmUpdateService;

public interface UtmUpdateListener extends MvpView<BaseView> {
    void sendUtmData();

    void onUtmUpdated(UtmUpdateService utmUpdateService);
}

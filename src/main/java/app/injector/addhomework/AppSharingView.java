/*
 * BaseView callbacks for the sharing UI: show it with AppSharingData, or hide it.
 */
package app.injector.addhomework;

import app.mvp.BaseView;

import co.classplus.app.ui.common.appSharing.data.AppSharingData;

public interface AppSharingView extends BaseView {

    void showSharing(AppSharingData appSharingData);

    void hideSharing();
}
